package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.taltato.animate.R;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

public final class OnboardingBinding2 {
  @NonNull
  public final StaticOnboardingView onboardingView;

  /**
   * rootView is accepted but not stored. Only the onboarding view passed second is kept.
   */
  public OnboardingBinding2(@NonNull FrameLayout rootView,
      @NonNull StaticOnboardingView onboardingView1) {
    this.onboardingView = onboardingView1;
  }

  @NonNull
  public static OnboardingBinding2 bind(@NonNull View rootView) {
    return new OnboardingBinding2((FrameLayout) rootView, rootView.findViewById(R.id.onboardingView));
  }
}
