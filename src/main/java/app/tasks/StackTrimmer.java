/*
 * Serves two unrelated roles picked by constructor: as a TrimStep it shortens a stack trace to at
 * most depth frames, and as a Listener it reschedules a SinkItem one attempt later. The fields are
 * typed Object and cast on use, so trim needs the TrimStep[] constructor and execute needs the
 * Sink constructor.
 */
package app.tasks;

import app.net.Fallback;
import app.reports.stacktrace.TrimStep;
import app.reports.stacktrace.Trimmer;
import app.transport.runtime.SinkItem;
import app.transport.runtime.scheduling.Sink;
import app.transport.runtime.sync.SyncGuard.Listener;

import java.util.List;

public class StackTrimmer implements Listener,TrimStep{
	public Object payload;
	public Object sources;
	public int depth;
	
	public StackTrimmer(int depth,String message,List cmds) {
		this.payload=message;
		this.sources=cmds;
		this.depth=depth;
	}
	
	public StackTrimmer(int depth,TrimStep[] steps) {
		this.sources=steps;
		// Last-resort trimmer applied when the steps leave more than depth frames.
		this.payload=new Trimmer(depth,0);
		this.depth=depth;
	}
	
	@Override
	public StackTraceElement[] trim(StackTraceElement[] argument) {
		StackTraceElement[] stack=argument;
        if (stack.length <= this.depth) {
            return stack;
            }
        for(TrimStep step: ((TrimStep[])this.sources)) {
        		if (stack.length <= this.depth) {
                    break;
                }
        		stack=step.trim(argument);
        }
        if (stack.length <= this.depth) {
            return stack;
        }
		return ((Trimmer)this.payload).trim(stack);
	}



	/**
	 * Schedules the item with attempt plus one, e.g. attempt 2 becomes 3.
	 */
	@Override
	public Object execute() {
		((Sink)this.sources).scheduler.schedule((SinkItem)this.payload, this.depth+1);
		return null;
	}



	public StackTrimmer(int depth, String payload, Fallback fallback) {
		this.depth=depth;
		this.payload=payload;
		this.sources=fallback;
	}



	public StackTrimmer(Sink sink, SinkItem item, int attempt) {
		this.sources=sink;
		this.payload=item;
		this.depth=attempt;
	}
}
