package app.ui.onboarding.presenter;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final OnboardingView view;

    /**
     * The position argument is not kept.
     */
    public AnimationEndListener(OnboardingView onboardingView, int position) {
        this.view = onboardingView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        b.f.c.i_2.l(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Ends the fake drag and then rebinds the indicator to the slider; detaching first keeps
        // it from holding stale pager state.
        b.f.c.i_2.l(animator, "animator");
        OnboardingView.getBinding(this.view).slider.b();
        OnboardingView.getBinding(this.view).indicator.setPager(null);
        c.m.a.a_2 indicator = OnboardingView.getBinding(this.view).indicator;
        ViewPager2 viewPager2 = OnboardingView.getBinding(this.view).slider;
        b.f.c.i_2.i(viewPager2, "binding.slider");
        indicator.setViewPager2(viewPager2);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        b.f.c.i_2.l(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Begins a fake drag on the slider so the animation can move pages.
        b.f.c.i_2.l(animator, "animator");
        OnboardingView.getBinding(this.view).slider.a();
    }
}
