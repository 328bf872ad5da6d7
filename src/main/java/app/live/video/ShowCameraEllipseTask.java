/*
 * Runnable that makes visible the camera ellipse that FinishCameraAction hides. Because it can be
 * posted and run later, it first checks that the fragment is still added.
 */
package app.live.video;

import android.view.View;

import app.ui.binding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the camera ellipse of the fragment visible.
 */
public final class ShowCameraEllipseTask implements Runnable {
    public final LiveVideoFragment fragment;

    @Override
    public final void run() {
        // isAdded guards a late run after the fragment has left; while added, the binding is
        // expected to be set, and checkNotNull throws otherwise.
        boolean canShow = fragment.isAdded();
        if (canShow) {
            CameraBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View cameraEllipse = binding.cameraEllipse;
            Intrinsics.checkNotNullExpressionValue(cameraEllipse, "binding.cameraEllipse");
            cameraEllipse.setVisibility(View.VISIBLE);
        }
    }

    public ShowCameraEllipseTask(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }
}
