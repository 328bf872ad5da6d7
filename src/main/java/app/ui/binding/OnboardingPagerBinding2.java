package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class OnboardingPagerBinding2 {
  @NonNull
  public final View view;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView textView;

  /**
   * rootView is dropped, and view holds getRoot. Roles differ from names: left is the button,
   * materialButton is the dots indicator, isPlaying is the pager, and right is the text.
   */
  public OnboardingPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull View getRoot,
      @NonNull MaterialButton left, @NonNull WormDotsIndicator materialButton,
      @NonNull ViewPager2 isPlaying, @NonNull TextView right) {
    this.view = getRoot;
    this.button = left;
    this.dotsIndicator = materialButton;
    this.viewPager = isPlaying;
    this.textView = right;
  }
}
