package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.animate.ui.widget.CustomMotionLayout;
import com.google.android.material.button.MaterialButton;

public final class MotionBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CustomMotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Fourteen of the twenty-seven views are stored. Both Flow and Guideline parameters, rootView,
   * divider, button, title, recyclerView1, textView2, subtitleButton, subtitleRecents2 and
   * subtitleChills2 are dropped.
   */
  public MotionBinding(@NonNull CustomMotionLayout rootView, @NonNull Flow divider,
      @NonNull Guideline dotsIndicator, @NonNull Guideline textView, @NonNull View button,
      @NonNull ImageView subtitle, @NonNull ImageView title, @NonNull TextView recyclerView1,
      @NonNull TextView textView3, @NonNull TextView textView2, @NonNull MaterialButton viewPager2,
      @NonNull View textView4, @NonNull View recyclerView, @NonNull TextView dotsIndicator2,
      @NonNull RecyclerView viewPager, @NonNull TextView titlePopular,
      @NonNull CustomMotionLayout subtitlePopular, @NonNull ConstraintLayout subtitleRecents,
      @NonNull ConstraintLayout subtitleChills, @NonNull ImageView titleButton,
      @NonNull TextView subtitleButton, @NonNull TextView minus,
      @NonNull Guideline titleRecents, @NonNull Guideline plus,
      @NonNull TextView subtitleRecents2, @NonNull TextView titleChills,
      @NonNull TextView subtitleChills2) {
    // Fields do not follow parameter names. imageView is subtitle, textView is textView3,
    // materialButton is viewPager2, and view and view2 are textView4 and recyclerView.
    this.imageView = subtitle;
    this.textView = textView3;
    this.materialButton = viewPager2;
    this.view = textView4;
    this.view2 = recyclerView;
    // textView2 is dotsIndicator2, and recyclerView is viewPager. The TextViews textView3,
    // textView4 and textView5 come from titlePopular, minus and titleChills.
    this.textView2 = dotsIndicator2;
    this.recyclerView = viewPager;
    this.textView3 = titlePopular;
    // motionLayout is subtitlePopular, not rootView. The two ConstraintLayouts are subtitleRecents
    // and subtitleChills, in that order.
    this.motionLayout = subtitlePopular;
    this.constraintLayout = subtitleRecents;
    this.constraintLayout2 = subtitleChills;
    this.imageView2 = titleButton;
    this.textView4 = minus;
    this.textView5 = titleChills;
  }
}
