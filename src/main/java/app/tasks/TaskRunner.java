/*
 * Packs many deferred actions into one Runnable: each constructor stores its argument in target
 * and a matching code in kind, and run switches on kind, casts target back and performs that
 * action. Actions include resetting a client and posting a result, invoking success, failure or
 * completion listeners with a default result, handing a dispatcher's task to its worker, reporting
 * a connection failure, recording the app going to the background, cancelling a watched task,
 * updating a tracker, releasing image resources when a counter empties, and invoking a producer.
 */
package app.tasks;

import android.os.Bundle;

import app.common.ConnectionResult;
import app.common.api.internal.ApiManager;
import app.common.api.internal.ConnectionHandler;
import app.common.api.internal.StatusHolder;
import app.common.api.internal.StatusNotifier;
import app.common.internal.Conditions;
import app.concurrent.Watcher;
import app.functions.Producer;
import app.ml.common.Counter;
import app.ml.vision.ImageViewHolder;
import app.runtime.internal.ActivityStopEvent;
import app.runtime.internal.BundleHelper;
import app.runtime.internal.Flags;
import app.runtime.internal.MeasurementHost;
import app.runtime.internal.SessionController;
import app.sessions.Tracker;
import app.support.VideoSettingsProvider;
import app.transport.runtime.scheduling.Dispatcher;
import app.view.DispatchTask;

public final class TaskRunner implements Runnable{
	public final Object target;
	public final int kind;
	
	@Override
	public void run() {
		switch(kind) {
			case 0:
				Request request=((Request)target);
				// Clears the client's state and connection before posting, so the posted task runs
				// against a reset client.
				request.client.state = 0;
				request.client.connection = null;
				request.client.post(new TaskRunnable(request,Defaults.RESULT));
				break;
			case 1:
				((SuccessListener)target).onSuccess(Defaults.RESULT, null);
				break;
			case 2:
				((FailureListener)target).onFailure(Defaults.RESULT, null);
				break;
			case 3:
				((ResultListener)target).onComplete(Defaults.RESULT);
				break;
			case 4:
				Dispatcher dispatcher = (Dispatcher)target;
				dispatcher.worker.submit(new DispatchTask(dispatcher));
				break;
			case 5:
				ConnectionHandler handler = (ConnectionHandler)target;
				handler.client = null;
				handler.handleFailure("Disconnected.");
				throw null;
			case 6:
				StatusHolder statusHolder=(StatusHolder)target;
				StatusNotifier notifier = statusHolder.notifier;
				((ApiManager.ClientCallbacks) notifier).onConnectionFailed(new ConnectionResult(4));
				break;
			case 7:
				ActivityStopEvent stopEvent = (ActivityStopEvent)target;
				VideoSettingsProvider provider=stopEvent.provider;
				long timestamp = stopEvent.timestamp;
				long elapsed = stopEvent.elapsed;
				((MeasurementHost)provider.host).checkOnWorkerThread();
				((MeasurementHost)provider.host).service.getLogger().verbose.log( "Application going to the background");
				if (((MeasurementHost)provider.host).service.config.isEnabled( null, Flags.BACKGROUND_STATE)) {
					((MeasurementHost)provider.host).service.getPreferences().backgrounded.set( true);
				}
				Bundle bundle = new Bundle();
				// When not remote, the session timer is cancelled and session state updated before
				// the event is logged.
				if (!((MeasurementHost)provider.host).service.config.isRemote()) {
					((MeasurementHost)provider.host).session.host.cancel();
					boolean engagementTimed = false;
					if (((MeasurementHost)provider.host).service.config.isEnabled( null,Flags.ENGAGEMENT_TIME)) {
						SessionController sessionController = ((MeasurementHost)provider.host).session;
						long lastTime = sessionController.lastTime;
						// Reads the previous lastTime before overwriting it; with lastTime 1000
						// and elapsed 4000, _et is 3000.
						sessionController.lastTime = elapsed;
						bundle.putLong("_et", elapsed - lastTime);
						BundleHelper.merge(((MeasurementHost)provider.host).service.getScreens().current(true), bundle, true);
						engagementTimed = true;
					}
					((MeasurementHost)provider.host).session.update(false, engagementTimed, elapsed);
				}
				((MeasurementHost)provider.host).service.getEvents().logEvent("auto", "_ab", timestamp, bundle);
				break;
			case 8:
				// Checks and cancels under the watcher's lock, keeping the null check and the
				// cancel together.
				synchronized (((Watcher)target).lock) {
					if (((Watcher)target).cancellable != null) {
						((Watcher)target).cancellable.cancel();
					}
				} break;
			case 9:
				((Tracker)target).update(false);
				break;
			case 10:
				Counter counter=(Counter)target;
				int decrementAndGet = counter.pending.decrementAndGet();
				// Asserts the count is not negative after the decrement.
				Conditions.check(decrementAndGet >= 0);
				// Cleanup runs only when the count reaches exactly zero: both resources are
				// released and nulled, the shared ready flag is set and done is cleared.
				if (decrementAndGet ==0) {
					// Requires the counter to be an ImageViewHolder.
					ImageViewHolder holder = (ImageViewHolder) counter;
					// Synchronizes on the holder so both fields are released and cleared together.
					synchronized (holder) {
						if (holder.primary != null) {
							holder.primary.release();
							holder.primary = null;
						}
						if (holder.secondary != null) {
							holder.secondary.release();
							holder.secondary = null;
						}
						ImageViewHolder.ready.set( true);
					}
					counter.done.set(false);
				} break;
			case 11:
				((Producer)target).invoke();
		}		
	}
	
	/**
	 * Kind 0: reset the request's client and post a result task.
	 */
	public TaskRunner(Request request){
		this.kind = 0;
		target=request;
	}
	
	public TaskRunner(SuccessListener listener){
		this.kind = 1;
		target=listener;
	}
	
	public TaskRunner(FailureListener listener){
		this.kind = 2;
		target=listener;
	}
	
	public TaskRunner(ResultListener listener){
		this.kind = 3;
		target=listener;
	}
	
	public TaskRunner(Dispatcher dispatcher) {
		this.kind=4;
		this.target=dispatcher;
	}
	
	public TaskRunner(StatusHolder holder){
		this.kind = 6;
		target=holder;
	}
	
	
	public TaskRunner(ActivityStopEvent event) {
		this.kind=7;
		this.target=event;
	}
	public TaskRunner(Watcher watcher) {
		this.kind=8;
		this.target=watcher;
	}
	public TaskRunner(Tracker tracker) {
		this.kind=9;
		this.target=tracker;
	}
	
	public TaskRunner(Counter counter) {
		this.kind=10;
		this.target=counter;
	}
	
	public TaskRunner(Producer producer) {
		this.kind=11;
		this.target=producer;
	}
}
