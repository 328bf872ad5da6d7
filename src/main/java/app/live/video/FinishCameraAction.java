package app.live.video;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltato.animate.ui.live.presenter.LiveVideoPresenter;
import app.ui.binding.CameraBinding;

import g.o;

/**
 * Finish the camera and return the file to the target fragment
 */
public final class FinishCameraAction extends g.v.b.i_2 implements g.v.a.a_2 {

    /**
     * Hides the ellipse and exits through the router before the result is delivered.
     */
    @Override
    public Object e() {
        CameraBinding binding = fragment.binding;
        b.f.c.i_2.g(binding);
        View cameraEllipse = binding.cameraEllipse;
        b.f.c.i_2.i(cameraEllipse, "binding.cameraEllipse");
        cameraEllipse.setVisibility(View.INVISIBLE);
        ((LiveVideoPresenter) fragment.presenterDelegate
                .getValue(fragment, LiveVideoFragment.presenterProperties[0]))
                .router.b();
        Fragment targetFragment = fragment.getTargetFragment();
        // With no target fragment the camera closes and the file is dropped.
        if (targetFragment == null) {
            return o.a;
        }
        Intent intent = new Intent();
        intent.putExtra("camera_file", fragment.outputFile);
        // Request code 110 with result -1, which is Activity.RESULT_OK. The file may still be null
        // if no picture was taken.
        targetFragment.onActivityResult(110, -1, intent);
        return o.a;
    }
    
    public final LiveVideoFragment fragment;

    public FinishCameraAction(LiveVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
