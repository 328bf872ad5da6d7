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

public final class CameraBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialButton captureButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imageView5;

  /**
   * Eight of the fourteen views are kept. rootView, plus, root1, root4, imageView2 and textView
   * are dropped. Callers must pass views in exactly this parameter order.
   */
  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView flash, @NonNull TextView z, @NonNull ImageView minus,
      @NonNull Guideline plus, @NonNull MaterialButton root, @NonNull OverlayView root1,
      @NonNull ImageView root2, @NonNull CameraView root3, @NonNull LottieAnimationView root4,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View textView) {
    // Mapping: imageView is close, imageView2 is flash, textView is z, imageView3 is minus,
    // captureButton is root, imageView4 is root2, cameraView is root3, imageView5 is imageView.
    this.imageView = close;
    this.imageView2 = flash;
    this.textView = z;
    this.imageView3 = minus;
    this.captureButton = root;
    this.imageView4 = root2;
    this.cameraView = root3;
    this.imageView5 = imageView;
  }
}
