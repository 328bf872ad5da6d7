package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.CustomMotionLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The paywall (fragment_subscription_card); its root is the motion layout itself.
 */
public final class MotionBinding implements ViewBinding {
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

  public MotionBinding(@NonNull CustomMotionLayout motionLayout, @NonNull ImageView closeBtn,
      @NonNull TextView restoreButton, @NonNull MaterialButton nextButton,
      @NonNull View nextButtonUnderView1, @NonNull View nextButtonUnderView2,
      @NonNull TextView termsOfUseButton, @NonNull RecyclerView recyclerFeatures,
      @NonNull TextView privacyPolicyButton, @NonNull ConstraintLayout subscriptionMonthlyButton,
      @NonNull ConstraintLayout subscriptionWeeklyButton, @NonNull ImageView subscriptionsBackgroundImage,
      @NonNull TextView monthlySubscriptionPrice, @NonNull TextView weeklySubscriptionPrice,
      @NonNull View fadeView) {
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

  @Override
  @NonNull
  public CustomMotionLayout getRoot() {
    return motionLayout;
  }

  @NonNull
  public static MotionBinding bind(@NonNull View root) {
    return new MotionBinding((CustomMotionLayout) root, root.findViewById(R.id.closeBtn),
        root.findViewById(R.id.restoreButton), root.findViewById(R.id.nextButton),
        root.findViewById(R.id.nextButtonUnderView1), root.findViewById(R.id.nextButtonUnderView2),
        root.findViewById(R.id.termsOfUseButton), root.findViewById(R.id.recyclerFeatures),
        root.findViewById(R.id.privacyPolicyButton), root.findViewById(R.id.subscriptionMonthlyButton),
        root.findViewById(R.id.subscriptionWeeklyButton), root.findViewById(R.id.subscriptionsBackgroundImage),
        root.findViewById(R.id.monthlySubscriptionPrice), root.findViewById(R.id.weeklySubscriptionPrice),
        root.findViewById(R.id.fadeView));
  }
}
