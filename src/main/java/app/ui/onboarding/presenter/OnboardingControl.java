/*
 * Two-call contract for starting and finishing the onboarding flow.
 */
package app.ui.onboarding.presenter;

public interface OnboardingControl {
    void start();

    void finish();
}
