/*
 * Keeps the two views with ids step_line_1 and step_line_2 found under a root. bind() also looks
 * up step1, step2 and step3 and passes them in, but the constructor discards them.
 */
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
   * rootView and the three step images are not stored.
   */
  public ImageGridBinding(@NonNull View rootView, @NonNull ImageView step1, @NonNull ImageView step2,
      @NonNull ImageView step3, @NonNull View stepLine1, @NonNull View stepLine2) {
    this.stepLine1 = stepLine1;
    this.stepLine2 = stepLine2;
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // The root is passed without a cast, so a root of any View type works.
    return new ImageGridBinding(rootView, rootView.findViewById(R.id.step1), rootView.findViewById(R.id.step2),
        rootView.findViewById(R.id.step3), rootView.findViewById(R.id.step_line_1),
        rootView.findViewById(R.id.step_line_2));
  }
}
