package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The root is stored as root. This overload takes the ImageView before the ConstraintLayout.
   */
  public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shimmerLayout,
      @NonNull ConstraintLayout image) {
    this.image = shimmerLayout;
    this.root = rootView;
  }

  /**
   * Same result as the other constructor with the two views in swapped order. The distinct
   * parameter types let both orders coexist as overloads.
   */
  public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout image,
      @NonNull ImageView shimmerLayout) {
    this.root = rootView;
    this.image = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
