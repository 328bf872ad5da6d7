package app.onboarding.ui;

/**
 * Start and stop hooks for onboarding animation.
 */
public interface OnboardingAnimationController {

    void startAnimation();

    void stopAnimation();
}
