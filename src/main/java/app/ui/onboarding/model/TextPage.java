/*
 * Immutable onboarding page that carries a line of text and the image resource id shown with it.
 */
package app.ui.onboarding.model;

public final class TextPage extends OnboardingPage {
    public final String text;
    public final int imageRes;

    public TextPage(String text, String subtitle, int imageRes) {
        super();
        this.text = text;
        this.imageRes = imageRes;
    }
}
