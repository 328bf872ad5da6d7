/*
 * Pairs an ImageView with a ConstraintLayout. The two constructors differ only in the order of
 * their arguments, and both drop rootView, so callers build it directly from views they already
 * hold.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout root) {
    this.image = image;
    this.root = root;
  }

  public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }
}
