package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.CustomMotionLayout;
import com.google.android.material.button.MaterialButton;

public final class MotionBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView restoreButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final View nextButtonUnderView1;

  @NonNull
  public final View nextButtonUnderView2;

  @NonNull
  public final TextView termsOfUseButton;

  @NonNull
  public final RecyclerView recyclerFeatures;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final CustomMotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout subscriptionMonthlyButton;

  @NonNull
  public final ConstraintLayout subscriptionWeeklyButton;

  @NonNull
  public final ImageView subscriptionsBackgroundImage;

  @NonNull
  public final TextView monthlySubscriptionPrice;

  @NonNull
  public final TextView weeklySubscriptionPrice;

  @NonNull
  public final View fadeView;

  /**
   * Fifteen of the twenty-seven views are stored. Both Flow and Guideline parameters, rootView,
   * divider, title, recyclerView1, textView2, subtitleButton, subtitleRecents2 and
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
    // Fields do not follow parameter names. closeBtn is subtitle, restoreButton is textView3,
    // nextButton is viewPager2, and nextButtonUnderView1 and nextButtonUnderView2 are textView4 and recyclerView.
    this.closeBtn = subtitle;
    this.restoreButton = textView3;
    this.nextButton = viewPager2;
    this.nextButtonUnderView1 = textView4;
    this.nextButtonUnderView2 = recyclerView;
    // termsOfUseButton is dotsIndicator2, and recyclerFeatures is viewPager. The TextViews privacyPolicyButton,
    // monthlySubscriptionPrice and weeklySubscriptionPrice come from titlePopular, minus and titleChills.
    this.termsOfUseButton = dotsIndicator2;
    this.recyclerFeatures = viewPager;
    this.privacyPolicyButton = titlePopular;
    // motionLayout is subtitlePopular, not rootView. The two ConstraintLayouts are subtitleRecents
    // and subtitleChills, in that order.
    this.motionLayout = subtitlePopular;
    this.subscriptionMonthlyButton = subtitleRecents;
    this.subscriptionWeeklyButton = subtitleChills;
    this.subscriptionsBackgroundImage = titleButton;
    this.monthlySubscriptionPrice = minus;
    this.weeklySubscriptionPrice = titleChills;
    this.fadeView = button;
  }

  @NonNull
  public CustomMotionLayout getRoot() {
    return motionLayout;
  }

  @NonNull
  public static MotionBinding bind(@NonNull View root) {
    return new MotionBinding((CustomMotionLayout) root, null, null, null, root.findViewById(R.id.fadeView),
        root.findViewById(R.id.closeBtn), null, null, root.findViewById(R.id.restoreButton), null,
        root.findViewById(R.id.nextButton), root.findViewById(R.id.nextButtonUnderView1),
        root.findViewById(R.id.nextButtonUnderView2), root.findViewById(R.id.termsOfUseButton),
        root.findViewById(R.id.recyclerFeatures), root.findViewById(R.id.privacyPolicyButton),
        (CustomMotionLayout) root, root.findViewById(R.id.subscriptionMonthlyButton),
        root.findViewById(R.id.subscriptionWeeklyButton), root.findViewById(R.id.subscriptionsBackgroundImage),
        null, root.findViewById(R.id.monthlySubscriptionPrice), null, null, null,
        root.findViewById(R.id.weeklySubscriptionPrice), null);
  }
}
