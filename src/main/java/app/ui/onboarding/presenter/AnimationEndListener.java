/*
 * Brackets a programmatic page animation on the onboarding slider. On start it begins a ViewPager2
 * fake drag so the animator can move the pager. On end it ends that drag, clears indicator's
 * pager, and binds pageIndicator to the slider. When an Animator is cancelled, Android still
 * delivers onAnimationEnd, so the drag is closed in that case too.
 */
package app.ui.onboarding.presenter;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.animate.ui.onboarding.view.OnboardingView;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final OnboardingView view;

    public AnimationEndListener(OnboardingView onboardingView, int position) {
        this.view = onboardingView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // endFakeDrag pairs with the beginFakeDrag from onAnimationStart; the dots switch only
        // after the drag is closed.
        OnboardingView.getBinding(this.view).slider.endFakeDrag();
        OnboardingView.getBinding(this.view).indicator.setPager(null);
        BaseDotsIndicator indicator = OnboardingView.getBinding(this.view).pageIndicator;
        ViewPager2 viewPager2 = OnboardingView.getBinding(this.view).slider;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.slider");
        indicator.setViewPager2(viewPager2);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        OnboardingView.getBinding(this.view).slider.beginFakeDrag();
    }
}
