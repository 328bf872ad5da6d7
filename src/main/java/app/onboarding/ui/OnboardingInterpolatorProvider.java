/*
 * Kotlin-style zero-argument function that builds the platform fast_out_slow_in interpolator from
 * the slider's context; super(0) sets the arity to match Function0. The slider binding must exist
 * when invoke runs, because the context is read from it.
 */
package app.onboarding.ui;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingInterpolatorProvider extends Lambda<Interpolator> implements Function0<Interpolator> {

    public final StaticOnboardingView view;

    public OnboardingInterpolatorProvider(StaticOnboardingView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Interpolator invoke() {
        return AnimationUtils.loadInterpolator(
                StaticOnboardingView.getBinding(view).slider.getContext(),
                android.R.interpolator.fast_out_slow_in
        );
    }
}
