/*
 * Binds the views of a screen built on CustomMotionLayout: a close button, restore, terms and
 * privacy text buttons, a next button with two views under it, a features list, weekly and monthly
 * subscription buttons with their price texts, a background image and a fade view. bind() casts
 * the root once for rootView and once for motionLayout, so getRoot() returns the very root that
 * was bound. Eleven parameters receive null from bind(), and the constructor discards them
 * together with rootView.
 */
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

  /**
   * motionLayout also serves as the value of getRoot(). No separate root field exists.
   */
  @NonNull
  public final CustomMotionLayout motionLayout;

  /**
   * Both subscription buttons are typed ConstraintLayout, not a button class, so callers act on
   * them through the layout's own View methods.
   */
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
      @NonNull Guideline dotsIndicator, @NonNull Guideline textView, @NonNull View fadeView,
      @NonNull ImageView closeBtn, @NonNull ImageView title, @NonNull TextView recyclerView1,
      @NonNull TextView restoreButton, @NonNull TextView textView2, @NonNull MaterialButton nextButton,
      @NonNull View nextButtonUnderView1, @NonNull View nextButtonUnderView2, @NonNull TextView termsOfUseButton,
      @NonNull RecyclerView recyclerFeatures, @NonNull TextView privacyPolicyButton,
      @NonNull CustomMotionLayout motionLayout, @NonNull ConstraintLayout subscriptionMonthlyButton,
      @NonNull ConstraintLayout subscriptionWeeklyButton, @NonNull ImageView subscriptionsBackgroundImage,
      @NonNull TextView subtitleButton, @NonNull TextView monthlySubscriptionPrice,
      @NonNull Guideline titleRecents, @NonNull Guideline plus,
      @NonNull TextView subtitleRecents2, @NonNull TextView weeklySubscriptionPrice,
      @NonNull TextView subtitleChills2) {
    this.closeBtn = closeBtn;
    this.restoreButton = restoreButton;
    this.nextButton = nextButton;
    this.nextButtonUnderView1 = nextButtonUnderView1;
    this.nextButtonUnderView2 = nextButtonUnderView2;
    this.termsOfUseButton = termsOfUseButton;
    this.recyclerFeatures = recyclerFeatures;
    this.privacyPolicyButton = privacyPolicyButton;
    this.motionLayout = motionLayout;
    this.subscriptionMonthlyButton = subscriptionMonthlyButton;
    this.subscriptionWeeklyButton = subscriptionWeeklyButton;
    this.subscriptionsBackgroundImage = subscriptionsBackgroundImage;
    this.monthlySubscriptionPrice = monthlySubscriptionPrice;
    this.weeklySubscriptionPrice = weeklySubscriptionPrice;
    this.fadeView = fadeView;
  }

  @NonNull
  public CustomMotionLayout getRoot() {
    return motionLayout;
  }

  @NonNull
  public static MotionBinding bind(@NonNull View root) {
    // A root of any type other than CustomMotionLayout fails at the first cast with
    // ClassCastException. Arguments are matched by position: fadeView is fifth, right after three
    // leading nulls. The monthly and weekly price texts sit between the nulls for subtitleButton,
    // titleRecents, plus and subtitleRecents2, so reordering the constructor means redoing this
    // call.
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
