/*
 * Singleton event with no fields, reported as opened_loading_screen with empty attributes.
 */
package app.analytics.events;

public final class OpenedLoadingScreen implements AnalyticsEvent {
    public static final OpenedLoadingScreen INSTANCE = new OpenedLoadingScreen();
}
