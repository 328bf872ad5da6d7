package app.live.video;

import c.i.a.n_2;

import app.ui.binding.CameraBinding;

import com.otaliastudios.cameraview.CameraView;

import g.o;

/**
 * Takes a picture with the camera view
 */
public final class TakePictureAction extends g.v.b.i_2 implements g.v.a.a_2 {

    /**
     * Asks the camera for a picture; the result comes back through the camera's picture listener,
     * not through this call.
     */
    @Override
    public Object e() {
        CameraBinding binding = fragment.binding;
        b.f.c.i_2.g(binding);
        CameraView cameraView = binding.cameraView;
        n_2.a_2 callback = new n_2.a_2();
        // The binding was checked above, so this fails early if the view is already destroyed.
        cameraView.n.P0(callback);
        return o.a;
    }
    
    public final LiveVideoFragment fragment;

    public TakePictureAction(LiveVideoFragment liveVideoFragment) {
        super(0);
        this.fragment = liveVideoFragment;
    }
}
