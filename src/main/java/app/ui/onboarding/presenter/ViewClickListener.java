/*
 * Click handler that advances the onboarding slider through OnboardingView.goToNextPage. Which
 * view was clicked makes no difference.
 */
package app.ui.onboarding.presenter;

import android.view.View;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

public final class ViewClickListener implements View.OnClickListener {
    public final OnboardingView view;

    public ViewClickListener(OnboardingView onboardingView) {
        this.view = onboardingView;
    }

    @Override
    public final void onClick(View view) {
        OnboardingView.goToNextPage(this.view);
    }
}
