/*
 * Singleton event with no fields, reported as opened_choose_template_screen with empty attributes.
 */
package app.analytics.events;

public final class OpenedChooseTemplateScreen implements AnalyticsEvent {
    public static final OpenedChooseTemplateScreen INSTANCE = new OpenedChooseTemplateScreen();
}
