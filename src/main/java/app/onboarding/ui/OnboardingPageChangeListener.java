/*
 * Clears the view's progress tracker whenever ViewPager2 reports a newly selected page, so each
 * swipe's direction and offsets start fresh.
 */
package app.onboarding.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

public final class OnboardingPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final StaticOnboardingView view;

    public OnboardingPageChangeListener(StaticOnboardingView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(int position) {
        view.progressTracker.reset();
    }

}
