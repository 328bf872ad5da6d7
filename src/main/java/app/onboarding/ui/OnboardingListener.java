/*
 * Two argument-free callbacks, start and finish, for onboarding.
 */
package app.onboarding.ui;

public interface OnboardingListener {

    void finish();

    void start();
}
