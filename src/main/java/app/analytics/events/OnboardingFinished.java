/*
 * Singleton event with no fields, reported as onboarding_finished with empty attributes.
 */
package app.analytics.events;

public final class OnboardingFinished implements AnalyticsEvent {
    public static final OnboardingFinished INSTANCE = new OnboardingFinished();
}
