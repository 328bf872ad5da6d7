/*
 * Marker type with no methods; ScreenAnalyticsTracker.trackEvent picks a report by the event's
 * class.
 */
package app.analytics.events;

public interface AnalyticsEvent {
}
