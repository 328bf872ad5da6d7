/*
 * Event holding the place of a press, reported as pressed_restore under key place.
 */
package app.analytics.events;

public final class PressedRestore implements AnalyticsEvent {
    public final String place;

    public PressedRestore(String place) {
        this.place = place;
    }
}
