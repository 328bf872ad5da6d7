/*
 * Lets ViewPager2 drive the view's progress tracker. The tracker is read from the view on every
 * call, so it must be assigned before the first page transform.
 */
package app.onboarding.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

/**
 * Forwards every page transform to progressTracker.transformPage on the view.
 */
public final class OnboardingPageScrollListener implements ViewPager2.PageTransformer {

    public final StaticOnboardingView view;

    public OnboardingPageScrollListener(StaticOnboardingView view) {
        this.view = view;
    }

    @Override
    public final void transformPage(View page, float scrollPosition) {
        view.progressTracker.transformPage(page, scrollPosition);
    }

}
