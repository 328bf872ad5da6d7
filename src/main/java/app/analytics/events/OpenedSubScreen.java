/*
 * Singleton event with no fields, reported as opened_sub_screen with empty attributes.
 */
package app.analytics.events;

public final class OpenedSubScreen implements AnalyticsEvent {
    public static final OpenedSubScreen INSTANCE = new OpenedSubScreen();
}
