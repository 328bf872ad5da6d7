/*
 * Keeps the root view, a ConstraintLayout with id tabEffects and an ImageView with id takePhoto.
 * getRoot() returns the stored root, and bind() accepts a root of any View type because it
 * performs no cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltato.animate.R;

public final class OverlayBinding {
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout tabEffects;

  @NonNull
  public final ImageView imageView;

  /**
   * view holds the root itself, and imageView holds takePhoto. The bottom navigation view reads
   * tabEffects.
   */
  public OverlayBinding(@NonNull View rootView, @NonNull ConstraintLayout tabEffects,
      @NonNull ImageView takePhoto) {
    this.view = rootView;
    this.tabEffects = tabEffects;
    this.imageView = takePhoto;
  }

  @NonNull
  public View getRoot() {
    return view;
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // If the tabEffects or takePhoto id is missing, that field is left null.
    return new OverlayBinding(rootView, rootView.findViewById(R.id.tabEffects), rootView.findViewById(R.id.takePhoto));
  }
}
