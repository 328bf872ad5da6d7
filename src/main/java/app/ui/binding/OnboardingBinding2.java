package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;

import com.taltato.animate.ui.onboarding2.view.OnboardingView2;

public final class OnboardingBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OnboardingView2 onboardingView;

  /**
   * rootView is kept for getRoot, and the onboarding view passed second is kept too.
   */
  public OnboardingBinding2(@NonNull FrameLayout rootView,
      @NonNull OnboardingView2 onboardingView1) {
    this.rootView = rootView;
    this.onboardingView = onboardingView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding2 bind(@NonNull View rootView) {
    return new OnboardingBinding2((FrameLayout) rootView, rootView.findViewById(R.id.onboardingView));
  }
}
