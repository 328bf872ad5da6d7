package app.ui.onboarding.model

/**
 * Base model for page in Onboarding Flow.
 */
abstract class OnboardingPage
