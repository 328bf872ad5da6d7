package app.onboarding.model;

/**
 * desc is accepted but not kept.
 */
public final class TextOnboardingPage extends OnboardingPage {
    public final String label;
    public final int res;

    public TextOnboardingPage(String label, String desc, int res) {
        this.label = label;
        this.res = res;
    }
}
