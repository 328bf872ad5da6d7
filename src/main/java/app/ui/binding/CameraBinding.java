package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.otaliastudios.cameraview.CameraView;
import com.taltato.animate.R;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final CameraView preview;

  @NonNull
  public final ImageView takeVideoButton;

  @NonNull
  public final CameraView cameraView;

  /**
   * The camera view is stored twice: the fragment names it preview and the click actions name it
   * cameraView.
   */
  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView cameraEllipse, @NonNull TextView cameraInfo, @NonNull ImageView cameraSwap,
      @NonNull MaterialButton next, @NonNull ImageView photoImage, @NonNull CameraView preview,
      @NonNull ImageView takeVideoButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cameraEllipse = cameraEllipse;
    this.cameraInfo = cameraInfo;
    this.cameraSwap = cameraSwap;
    this.next = next;
    this.photoImage = photoImage;
    this.preview = preview;
    this.takeVideoButton = takeVideoButton;
    this.cameraView = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    return new CameraBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.backBtn),
        rootView.findViewById(R.id.cameraEllipse), rootView.findViewById(R.id.cameraInfo),
        rootView.findViewById(R.id.cameraSwap), rootView.findViewById(R.id.next),
        rootView.findViewById(R.id.photoImage), rootView.findViewById(R.id.preview),
        rootView.findViewById(R.id.takeVideoButton));
  }
}
