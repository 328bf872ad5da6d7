package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayBinding {
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView;

  /**
   * view holds the root itself, and imageView holds arrow. rows is accepted but never stored.
   */
  public OverlayBinding(@NonNull View rootView, @NonNull ConstraintLayout rows,
      @NonNull ImageView arrow) {
    this.view = rootView;
    this.imageView = arrow;
  }
}
