package app.onboarding.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.animate.ui.onboarding2.view.OnboardingView2;

/**
 * Forwards every page transform to pagesAdapter.transformPage on the view.
 */
public final class OnboardingPageScrollListener implements ViewPager2.PageTransformer {

    public final OnboardingView2 view;

    public OnboardingPageScrollListener(OnboardingView2 view) {
        this.view = view;
    }

    @Override
    public final void transformPage(View page, float scrollPosition) {
        view.pagesAdapter.transformPage(page, scrollPosition);
    }

}
