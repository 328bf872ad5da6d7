package app.onboarding.ui;

import android.animation.Animator;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

public final class OnboardingAnimatorListener implements Animator.AnimatorListener {

    public final StaticOnboardingView view;

    /**
     * addToPosition is ignored.
     */
    public OnboardingAnimatorListener(StaticOnboardingView view, int addToPosition) {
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
        StaticOnboardingView.getBinding(view).slider.beginFakeDrag();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        StaticOnboardingView.getBinding(view).slider.endFakeDrag();
        // Re-attach the indicator to the slider
        StaticOnboardingView.getBinding(view).indicator.setPager(null);
        StaticOnboardingView.getBinding(view).indicator.setViewPager2(StaticOnboardingView.getBinding(view).slider);
    }
}
