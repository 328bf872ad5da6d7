/*
 * Singleton event with no fields, reported as opened_screen_choose_face with empty attributes.
 */
package app.analytics.events;

public final class OpenedScreenChooseFace implements AnalyticsEvent {
    public static final OpenedScreenChooseFace INSTANCE = new OpenedScreenChooseFace();
}
