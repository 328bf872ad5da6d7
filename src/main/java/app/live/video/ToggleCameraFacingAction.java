package app.live.video;

import app.ui.binding.CameraBinding;

import com.otaliastudios.cameraview.CameraView;

import g.o;

/**
 * Toggle camera position between front and back
 */
public final class ToggleCameraFacingAction extends g.v.b.i_2 implements g.v.a.a_2 {

    /**
     * Flips facing: ordinal 0 goes to FRONT and ordinal 1 to BACK. Any other ordinal leaves the
     * camera as it is.
     */
    @Override
    public Object e() {
        CameraBinding binding = fragment.binding;
        b.f.c.i_2.g(binding);
        CameraView cameraView = binding.cameraView;
        c.i.a.p.e_2 currentFacing = cameraView.n.l();
        int ordinal = currentFacing.ordinal();
        c.i.a.p.e_2 facing;
        if (ordinal != 0) {
            if (ordinal == 1) {
                facing = c.i.a.p.e_2.BACK;
                cameraView.setFacing(facing);
            }
        } else {
            facing = c.i.a.p.e_2.FRONT;
            cameraView.setFacing(facing);
        }
        cameraView.n.l();
        return o.a;
    }

    public final LiveVideoFragment fragment;

    public ToggleCameraFacingAction(LiveVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
