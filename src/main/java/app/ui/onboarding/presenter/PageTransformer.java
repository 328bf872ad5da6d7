/*
 * Passes each page view and its scroll offset to the onboarding view's progress tracker. All
 * ViewPager2 page transforms are therefore done by that tracker.
 */
package app.ui.onboarding.presenter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

public final class PageTransformer implements ViewPager2.PageTransformer {
    public final OnboardingView view;

    public PageTransformer(OnboardingView onboardingView) {
        this.view = onboardingView;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        this.view.progressTracker.transformPage(view, position);
    }
}
