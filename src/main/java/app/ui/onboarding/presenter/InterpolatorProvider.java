package app.ui.onboarding.presenter;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

public final class InterpolatorProvider extends g.v.b.i_2 implements g.v.a.a_2 {
    public final OnboardingView view;

    public InterpolatorProvider(OnboardingView onboardingView) {
        super(0);
        this.view = onboardingView;
    }

    @Override
    public Object e() {
        // Uses the slider context so the interpolator is loaded with the right resources.
        ViewGroup viewGroup = OnboardingView.getBinding(this.view).slider;
        b.f.c.i_2.i(viewGroup, "binding.slider");
        return AnimationUtils.loadInterpolator(viewGroup.getContext(), android.R.interpolator.fast_out_slow_in);
    }
}
