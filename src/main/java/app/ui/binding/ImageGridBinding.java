package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.taltato.animate.R;

public final class ImageGridBinding {
  @NonNull
  public final View stepLine1;

  @NonNull
  public final View stepLine2;

  /**
   * rootView and the three images are not stored. Only photoLabel and photoNumber are kept, as
   * stepLine1 and stepLine2.
   */
  public ImageGridBinding(@NonNull View rootView, @NonNull ImageView img3, @NonNull ImageView img1,
      @NonNull ImageView img4, @NonNull View photoLabel, @NonNull View photoNumber) {
    this.stepLine1 = photoLabel;
    this.stepLine2 = photoNumber;
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    return new ImageGridBinding(rootView, rootView.findViewById(R.id.step1), rootView.findViewById(R.id.step2),
        rootView.findViewById(R.id.step3), rootView.findViewById(R.id.step_line_1),
        rootView.findViewById(R.id.step_line_2));
  }
}
