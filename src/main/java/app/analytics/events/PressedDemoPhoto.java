/*
 * Event whose constructor rejects a null name but stores no fields.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class PressedDemoPhoto implements AnalyticsEvent {
    public PressedDemoPhoto(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }
}
