/*
 * Event for an onboarding screen, reported with its numeric id and its type string.
 */
package app.analytics.events;

public final class OnboardingScreenOpened implements AnalyticsEvent {
    public final int screenId;
    public final String type;

    public OnboardingScreenOpened(int screenId, String type) {
        this.screenId = screenId;
        this.type = type;
    }
}
