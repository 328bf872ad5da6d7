package app.onboarding.model

/**
 * Sealed so every page kind is declared in this module.
 */
sealed class OnboardingPage
