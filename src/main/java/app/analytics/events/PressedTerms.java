/*
 * Event holding the place of a press, reported as pressed_terms under key place.
 */
package app.analytics.events;

public final class PressedTerms implements AnalyticsEvent {
    public final String place;

    public PressedTerms(String place) {
        this.place = place;
    }
}
