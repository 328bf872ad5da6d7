/*
 * Singleton event with no fields, reported as opened_settings_screen with empty attributes.
 */
package app.analytics.events;

public final class OpenedSettingsScreen implements AnalyticsEvent {
    public static final OpenedSettingsScreen INSTANCE = new OpenedSettingsScreen();
}
