/*
 * Event holding the place of a press, reported as pressed_privacy under key place.
 */
package app.analytics.events;

public final class PressedPrivacy implements AnalyticsEvent {
    public final String place;

    public PressedPrivacy(String place) {
        this.place = place;
    }
}
