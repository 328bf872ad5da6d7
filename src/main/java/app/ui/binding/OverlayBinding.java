package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout tabEffects;

  @NonNull
  public final ImageView imageView;

  /**
   * view holds the root itself, tabEffects holds rows, and imageView holds arrow.
   */
  public OverlayBinding(@NonNull View rootView, @NonNull ConstraintLayout rows,
      @NonNull ImageView arrow) {
    this.view = rootView;
    this.tabEffects = rows;
    this.imageView = arrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return view;
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    return new OverlayBinding(rootView, rootView.findViewById(R.id.tabEffects), rootView.findViewById(R.id.takePhoto));
  }
}
