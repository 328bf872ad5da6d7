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
   * Eight of the fourteen views are kept. rootView, plus, root1, root4, imageView2 and textView
   * are dropped. Callers must pass views in exactly this parameter order.
   */
  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView flash, @NonNull TextView z, @NonNull ImageView minus,
      @NonNull Guideline plus, @NonNull MaterialButton root, @NonNull OverlayView root1,
      @NonNull ImageView root2, @NonNull CameraView root3, @NonNull LottieAnimationView root4,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View textView) {
    // Mapping: backBtn is close, cameraEllipse is flash, cameraInfo is z, cameraSwap is minus,
    // next is root, photoImage is root2, cameraView is root3, takeVideoButton is imageView.
    // root3 is also stored as preview, the fragment's name for it.
    this.backBtn = close;
    this.cameraEllipse = flash;
    this.cameraInfo = z;
    this.cameraSwap = minus;
    this.next = root;
    this.photoImage = root2;
    this.cameraView = root3;
    this.preview = root3;
    this.takeVideoButton = imageView;
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    return new CameraBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.backBtn),
        rootView.findViewById(R.id.cameraEllipse), rootView.findViewById(R.id.cameraInfo),
        rootView.findViewById(R.id.cameraSwap), null, rootView.findViewById(R.id.next), null,
        rootView.findViewById(R.id.photoImage), rootView.findViewById(R.id.preview), null,
        rootView.findViewById(R.id.takeVideoButton), null, null);
  }
}
