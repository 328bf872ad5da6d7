/*
 * Event for a template's sound button, reported under key id; a null template id throws when the
 * event is constructed.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PressedSoundOnTemplate implements AnalyticsEvent {
    public final String templateId;

    public PressedSoundOnTemplate(String templateId) {
        Intrinsics.checkNotNullParameter(templateId, "id");
        this.templateId = templateId;
    }
}
