/*
 * Singleton event with no fields, reported as pressed_close_on_sub_screen with empty attributes.
 */
package app.analytics.events;

public final class PressedCloseOnSubScreen implements AnalyticsEvent {
    public static final PressedCloseOnSubScreen INSTANCE = new PressedCloseOnSubScreen();
}
