/*
 * Event holding a template id, reported as pressed_template under key id.
 */
package app.analytics.events;

public final class PressedTemplate implements AnalyticsEvent {
    public final String templateId;

    public PressedTemplate(String templateId) {
        this.templateId = templateId;
    }
}
