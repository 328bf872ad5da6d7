package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View stepLine1;

  @NonNull
  public final View stepLine2;

  /**
   * rootView is kept for getRoot; the three images are not stored. Only photoLabel and photoNumber
   * are kept, as stepLine1 and stepLine2.
   */
  public ImageGridBinding(@NonNull View rootView, @NonNull ImageView img3, @NonNull ImageView img1,
      @NonNull ImageView img4, @NonNull View photoLabel, @NonNull View photoNumber) {
    this.rootView = rootView;
    this.stepLine1 = photoLabel;
    this.stepLine2 = photoNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    return new ImageGridBinding(rootView, rootView.findViewById(R.id.step1), rootView.findViewById(R.id.step2),
        rootView.findViewById(R.id.step3), rootView.findViewById(R.id.step_line_1),
        rootView.findViewById(R.id.step_line_2));
  }
}
