/*
 * Wraps the single OnboardingView found by id under a FrameLayout root. bind() casts the root,
 * which throws if the root has another type, and the constructor keeps only the child view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.taltato.animate.R;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

public final class OnboardingBinding {
  @NonNull
  public final OnboardingView onboardingView;

  public OnboardingBinding(@NonNull FrameLayout rootView, @NonNull OnboardingView onboardingView) {
    this.onboardingView = onboardingView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    return new OnboardingBinding((FrameLayout) rootView, rootView.findViewById(R.id.onboardingView));
  }
}
