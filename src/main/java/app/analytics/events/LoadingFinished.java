/*
 * Event holding a loading duration, reported as loading_finished under key duration.
 */
package app.analytics.events;

public final class LoadingFinished implements AnalyticsEvent {
    public final int duration;

    public LoadingFinished(int i) {
        this.duration = i;
    }
}
