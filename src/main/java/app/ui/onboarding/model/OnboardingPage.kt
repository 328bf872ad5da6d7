package app.ui.onboarding.model

/**
 * Base model for page in Onboarding Flow.
 */
sealed class OnboardingPage
