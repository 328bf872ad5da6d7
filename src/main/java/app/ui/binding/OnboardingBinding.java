package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OnboardingView onboardingView;

  /**
   * rootView is kept for getRoot, and the onboarding view is kept too.
   */
  public OnboardingBinding(@NonNull FrameLayout rootView, @NonNull OnboardingView onboardingView1) {
    this.rootView = rootView;
    this.onboardingView = onboardingView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    return new OnboardingBinding((FrameLayout) rootView, rootView.findViewById(R.id.onboardingView));
  }
}
