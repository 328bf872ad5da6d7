/*
 * Collects the camera screen's views from a ConstraintLayout root into final fields. bind() casts
 * the root, looks up eight view ids and passes null for the remaining parameters, all of which the
 * constructor drops. The preview CameraView ends up in two fields, so code reading cameraView and
 * code reading preview act on the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.taltato.animate.ui.live.view.OverlayView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.otaliastudios.cameraview.CameraView;
import com.taltato.animate.R;

public final class CameraBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cameraEllipse;

  @NonNull
  public final TextView cameraInfo;

  @NonNull
  public final ImageView cameraSwap;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CameraView preview;

  @NonNull
  public final ImageView takeVideoButton;

  /**
   * Eight of the fourteen parameters are stored, filling nine fields. rootView, plus, root1,
   * root4, imageView2 and textView are not kept.
   */
  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView cameraEllipse, @NonNull TextView cameraInfo, @NonNull ImageView cameraSwap,
      @NonNull Guideline plus, @NonNull MaterialButton next, @NonNull OverlayView root1,
      @NonNull ImageView photoImage, @NonNull CameraView preview, @NonNull LottieAnimationView root4,
      @NonNull ImageView takeVideoButton, @NonNull ImageView imageView2, @NonNull View textView) {
    // preview is also stored as cameraView.
    this.backBtn = backBtn;
    this.cameraEllipse = cameraEllipse;
    this.cameraInfo = cameraInfo;
    this.cameraSwap = cameraSwap;
    this.next = next;
    this.photoImage = photoImage;
    this.cameraView = preview;
    this.preview = preview;
    this.takeVideoButton = takeVideoButton;
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout. Arguments are
    // matched by position: the nulls sit at plus, root1, root4, imageView2 and textView, so any
    // change to the constructor's parameter order must be repeated here.
    return new CameraBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.backBtn),
        rootView.findViewById(R.id.cameraEllipse), rootView.findViewById(R.id.cameraInfo),
        rootView.findViewById(R.id.cameraSwap), null, rootView.findViewById(R.id.next), null,
        rootView.findViewById(R.id.photoImage), rootView.findViewById(R.id.preview), null,
        rootView.findViewById(R.id.takeVideoButton), null, null);
  }
}
