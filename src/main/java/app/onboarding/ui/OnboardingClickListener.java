/*
 * Moves the onboarding pager forward by one page on each click, by passing the held view to the
 * static goToNextPage helper.
 */
package app.onboarding.ui;

import android.view.View;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

public final class OnboardingClickListener implements View.OnClickListener {

    public final StaticOnboardingView view;

    public OnboardingClickListener(StaticOnboardingView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        StaticOnboardingView.goToNextPage(view);
    }

}
