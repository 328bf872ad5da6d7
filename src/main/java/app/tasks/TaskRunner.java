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

/**
 * One Runnable for many callbacks: the constructor picks kind and run() casts target back to the
 * matching type, so kind and target type must always agree.
 */
public final class TaskRunner implements Runnable{
	public final Object target;
	public final int kind;
	
	@Override
	public void run() {
		// Kind 5 has no constructor here, so it is reached only if kind is set some other way.
		switch(kind) {
			case 0:
				Request r=((Request)target);
				// The client is reset before the result is posted, so the posted task sees it
				// disconnected.
				r.client.state = 0;
				r.client.connection = null;
				r.client.post(new TaskRunnable(r,Defaults.RESULT));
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
				Dispatcher d = (Dispatcher)target;
				d.worker.submit(new DispatchTask(d));
				break;
			case 5:
				ConnectionHandler c = (ConnectionHandler)target;
				c.client = null;
				c.handleFailure("Disconnected.");
				// Throwing null raises a NullPointerException, so this task never completes
				// normally after reporting the failure.
				throw null;
			case 6:
				StatusHolder S=(StatusHolder)target;
				StatusNotifier statusNotifier1 = S.notifier;
				((ApiManager.ClientCallbacks) statusNotifier1).onConnectionFailed(new ConnectionResult(4));
				break;
			case 7:
				ActivityStopEvent a = (ActivityStopEvent)target;
				VideoSettingsProvider v=a.provider;
				long j = a.timestamp;
				long j2 = a.elapsed;
				((MeasurementHost)v.host).checkOnWorkerThread();
				((MeasurementHost)v.host).service.getLogger().verbose.log( "Application going to the background");
				if (((MeasurementHost)v.host).service.config.isEnabled( null, Flags.BACKGROUND_STATE)) {
					((MeasurementHost)v.host).service.getPreferences().backgrounded.set( true);
				}
				Bundle bundle = new Bundle();
				if (!((MeasurementHost)v.host).service.config.isRemote()) {
					((MeasurementHost)v.host).session.host.cancel();
					boolean z = false;
					if (((MeasurementHost)v.host).service.config.isEnabled( null,Flags.ENGAGEMENT_TIME)) {
						SessionController sessionController = ((MeasurementHost)v.host).session;
						// Engagement time is the gap since the last stop, e.g. lastTime 1000 and
						// elapsed 4500 give _et 3500; lastTime then moves to elapsed.
						long j3 = sessionController.lastTime;
						sessionController.lastTime = j2;
						bundle.putLong("_et", j2 - j3);
						BundleHelper.merge(((MeasurementHost)v.host).service.getScreens().current(true), bundle, true);
						z = true;
					}
					((MeasurementHost)v.host).session.update(false, z, j2);
				}
				((MeasurementHost)v.host).service.getEvents().logEvent("auto", "_ab", j, bundle);
				break;
			case 8:
				// Cancelling under the lock keeps the null check and cancel() atomic against other
				// code holding the same lock.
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
				// Only the caller that brings the count to zero releases the resources; a negative
				// count fails the check.
				int decrementAndGet = counter.pending.decrementAndGet();
				Conditions.check(decrementAndGet >= 0);
				if (decrementAndGet ==0) {
					// The counter is expected to be an ImageViewHolder here; any other Counter
					// throws ClassCastException.
					ImageViewHolder holder = (ImageViewHolder) counter;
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
	
	public TaskRunner(Request s){
		this.kind = 0;
		target=s;
	}
	
	public TaskRunner(SuccessListener s){
		this.kind = 1;
		target=s;
	}
	
	public TaskRunner(FailureListener s){
		this.kind = 2;
		target=s;
	}
	
	public TaskRunner(ResultListener s){
		this.kind = 3;
		target=s;
	}
	
	public TaskRunner(Dispatcher dispatcher) {
		this.kind=4;
		this.target=dispatcher;
	}
	
	public TaskRunner(StatusHolder s){
		this.kind = 6;
		target=s;
	}
	
	
	public TaskRunner(ActivityStopEvent s) {
		this.kind=7;
		this.target=s;
	}
	public TaskRunner(Watcher w) {
		this.kind=8;
		this.target=w;
	}
	public TaskRunner(Tracker t) {
		this.kind=9;
		this.target=t;
	}
	
	public TaskRunner(Counter c) {
		this.kind=10;
		this.target=c;
	}
	
	public TaskRunner(Producer p) {
		this.kind=11;
		this.target=p;
	}
}
