/*
 * Singleton event with no fields, reported as first_launch with empty attributes.
 */
package app.analytics.events;

public final class FirstLaunch implements AnalyticsEvent {
    public static final FirstLaunch INSTANCE = new FirstLaunch();
}
