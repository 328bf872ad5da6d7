package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageGridBinding {
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * rootView and the three images are not stored. Only photoLabel and photoNumber are kept, as
   * view and view2.
   */
  public ImageGridBinding(@NonNull View rootView, @NonNull ImageView img3, @NonNull ImageView img1,
      @NonNull ImageView img4, @NonNull View photoLabel, @NonNull View photoNumber) {
    this.view = photoLabel;
    this.view2 = photoNumber;
  }
}
