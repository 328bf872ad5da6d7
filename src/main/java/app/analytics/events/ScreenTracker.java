/*
 * Interface with no methods that the trackers implement alongside AnalyticsTracker.
 */
package app.analytics.events;

public interface ScreenTracker {
}
