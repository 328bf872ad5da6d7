package app.live.video;

import android.view.View;

import app.ui.binding.CameraBinding;

/**
 * Makes the camera ellipse of the fragment visible.
 */
public final class ShowCameraEllipseTask implements Runnable {
    public final LiveVideoFragment fragment;

    /**
     * Runs later, possibly after the view is gone, so visibility is set only when the check on the
     * fragment passes.
     */
    @Override
    public final void run() {
        boolean canShow = c.j.a.l1.j.b_2.k(fragment);
        if (canShow) {
            CameraBinding binding = fragment.binding;
            // The binding must be non-null here; the check fails instead of dereferencing null.
            b.f.c.i_2.g(binding);
            View cameraEllipse = binding.cameraEllipse;
            b.f.c.i_2.i(cameraEllipse, "binding.cameraEllipse");
            cameraEllipse.setVisibility(View.VISIBLE);
        }
    }

    public ShowCameraEllipseTask(LiveVideoFragment fragment) {
        this.fragment = fragment;
    }
}
