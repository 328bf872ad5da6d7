/*
 * Lazily supplies the platform fast-out-slow-in interpolator for onboarding animations, loaded
 * with the slider's context. It reads the binding, so it must be invoked only once the view
 * binding exists. Each call loads the interpolator again.
 */
package app.ui.onboarding.presenter;

import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterpolatorProvider extends Lambda<Interpolator> implements Function0<Interpolator> {
    public final OnboardingView view;

    public InterpolatorProvider(OnboardingView onboardingView) {
        super(0);
        this.view = onboardingView;
    }

    @Override
    public Interpolator invoke() {
        ViewGroup viewGroup = OnboardingView.getBinding(this.view).slider;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.slider");
        return AnimationUtils.loadInterpolator(viewGroup.getContext(), android.R.interpolator.fast_out_slow_in);
    }
}
