package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.taltato.animate.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class OnboardingPagerBinding {
  @NonNull
  public final View background;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final WormDotsIndicator pageIndicator;

  @NonNull
  public final WormDotsIndicator indicator;

  @NonNull
  public final ViewPager2 slider;

  @NonNull
  public final TextView textTitle;

  /**
   * rootView is dropped, and background holds getRoot. Roles differ from names: left is the button,
   * materialButton is the dots indicator, isPlaying is the pager, and right is the text.
   * The dots indicator is also stored as indicator, the name the animation listeners use.
   */
  public OnboardingPagerBinding(@NonNull ConstraintLayout rootView, @NonNull View getRoot,
      @NonNull MaterialButton left, @NonNull WormDotsIndicator materialButton,
      @NonNull ViewPager2 isPlaying, @NonNull TextView right) {
    this.background = getRoot;
    this.nextButton = left;
    this.pageIndicator = materialButton;
    this.indicator = materialButton;
    this.slider = isPlaying;
    this.textTitle = right;
  }

  @NonNull
  public static OnboardingPagerBinding bind(@NonNull View rootView) {
    return new OnboardingPagerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.background),
        rootView.findViewById(R.id.nextButton), rootView.findViewById(R.id.pageIndicator),
        rootView.findViewById(R.id.slider), rootView.findViewById(R.id.textTitle));
  }
}
