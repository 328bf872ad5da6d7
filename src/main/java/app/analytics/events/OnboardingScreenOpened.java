package app.analytics.events;

/**
 * Event holding the onboarding screen number and a type string.
 */
public final class OnboardingScreenOpened implements AnalyticsEvent {
    public final int screenId;
    public final String type;

    public OnboardingScreenOpened(int i, String str) {
        this.screenId = i;
        this.type = str;
    }
}
