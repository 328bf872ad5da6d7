package app.onboarding.model

/**
 * Abstract so the Java page classes of this module can extend it.
 */
abstract class OnboardingPage
