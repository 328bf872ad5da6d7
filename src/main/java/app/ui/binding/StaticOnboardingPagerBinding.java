/*
 * Holds the views of the static onboarding pager layout under a ConstraintLayout root. bind looks
 * up each view by id and passes them to the constructor, which stores them in final fields. The
 * dots indicator is stored in both pageIndicator and indicator, so the two fields are one object,
 * and a change made through either shows in both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.taltato.animate.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class StaticOnboardingPagerBinding {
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
   * rootView is dropped. The dots indicator is also stored as indicator, the name the animation listeners use.
   */
  public StaticOnboardingPagerBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull MaterialButton nextButton, @NonNull WormDotsIndicator pageIndicator,
      @NonNull ViewPager2 slider, @NonNull TextView textTitle) {
    this.background = background;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.indicator = pageIndicator;
    this.slider = slider;
    this.textTitle = textTitle;
  }

  @NonNull
  public static StaticOnboardingPagerBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so a root of any other type throws ClassCastException.
    // findViewById returns null for an id the layout lacks, and that null is stored without a
    // check despite @NonNull.
    return new StaticOnboardingPagerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.background),
        rootView.findViewById(R.id.nextButton), rootView.findViewById(R.id.pageIndicator),
        rootView.findViewById(R.id.slider), rootView.findViewById(R.id.textTitle));
  }
}
