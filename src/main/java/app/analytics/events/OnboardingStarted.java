/*
 * Singleton event with no fields, reported as onboarding_started with empty attributes.
 */
package app.analytics.events;

public final class OnboardingStarted implements AnalyticsEvent {
    public static final OnboardingStarted INSTANCE = new OnboardingStarted();
}
