/*
 * Resets the onboarding view's progress tracker each time ViewPager2 reports a newly selected
 * page. Scroll and state callbacks keep their default empty behaviour.
 */
package app.ui.onboarding.presenter;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OnboardingView view;

    public PageChangeListener(OnboardingView onboardingView) {
        this.view = onboardingView;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        this.view.progressTracker.reset();
    }
}
