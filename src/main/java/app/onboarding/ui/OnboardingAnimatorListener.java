package app.onboarding.ui;

import android.animation.Animator;

import com.taltato.animate.ui.onboarding2.view.OnboardingView2;

public final class OnboardingAnimatorListener implements Animator.AnimatorListener {

    public final OnboardingView2 view;

    /**
     * flags is ignored.
     */
    public OnboardingAnimatorListener(OnboardingView2 view, int flags) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The slider fake drag begins as the animation starts and ends when it ends.
        OnboardingView2.getBinding(view).slider.beginFakeDrag();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        OnboardingView2.getBinding(view).slider.endFakeDrag();
        // Re-attach the indicator to the slider
        OnboardingView2.getBinding(view).indicator.setPager(null);
        OnboardingView2.getBinding(view).indicator.setViewPager2(OnboardingView2.getBinding(view).slider);
    }
}
