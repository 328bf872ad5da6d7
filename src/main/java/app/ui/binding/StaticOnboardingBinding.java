/*
 * Wraps the StaticOnboardingView found by id onboardingView under a FrameLayout root.
 * OnboardingBinding uses the same id with a different view type. If the view found under that id
 * has another type, the generic lookup fails with a ClassCastException when it is passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.taltato.animate.R;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

public final class StaticOnboardingBinding {
  @NonNull
  public final StaticOnboardingView onboardingView;

  public StaticOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull StaticOnboardingView onboardingView) {
    this.onboardingView = onboardingView;
  }

  @NonNull
  public static StaticOnboardingBinding bind(@NonNull View rootView) {
    return new StaticOnboardingBinding((FrameLayout) rootView, rootView.findViewById(R.id.onboardingView));
  }
}
