package app.onboarding.ui;

import android.view.View;

import com.taltato.animate.ui.onboarding2.view.OnboardingView2;

/**
 * Moves the onboarding to the next page when clicked.
 */
public final class OnboardingClickListener implements View.OnClickListener {

    public final OnboardingView2 view;

    public OnboardingClickListener(OnboardingView2 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        OnboardingView2.goToNextPage(view);
    }

}
