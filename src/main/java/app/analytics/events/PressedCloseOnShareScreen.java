/*
 * Singleton event with no fields, reported as pressed_close_on_share_screen with empty attributes.
 */
package app.analytics.events;

public final class PressedCloseOnShareScreen implements AnalyticsEvent {
    public static final PressedCloseOnShareScreen INSTANCE = new PressedCloseOnShareScreen();
}
