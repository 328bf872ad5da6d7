/*
 * Immutable page model carrying a label and an image resource id.
 */
package app.onboarding.model;

public final class TextOnboardingPage extends OnboardingPage {
    public final String label;
    public final int imageRes;

    public TextOnboardingPage(String label, String desc, int imageRes) {
        this.label = label;
        this.imageRes = imageRes;
    }
}
