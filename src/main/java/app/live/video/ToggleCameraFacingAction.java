/*
 * Kotlin no-argument action that switches the CameraView between its two Facing values. It reads
 * the current facing's ordinal and sets the other value; a facing with any other ordinal leaves
 * the camera unchanged.
 */
package app.live.video;

import app.ui.binding.CameraBinding;

import com.otaliastudios.cameraview.CameraView;

import com.otaliastudios.cameraview.controls.Facing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Toggle camera position between front and back
 */
public final class ToggleCameraFacingAction extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public Unit invoke() {
        CameraBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        CameraView cameraView = binding.cameraView;
        Facing currentFacing = cameraView.getFacing();
        int ordinal = currentFacing.ordinal();
        Facing facing;
        // Ordinal 0 maps to FRONT and ordinal 1 maps to BACK. With Facing declared as BACK then
        // FRONT, each call swaps the two: a back camera becomes front, and the next call turns it
        // back.
        if (ordinal != 0) {
            if (ordinal == 1) {
                facing = Facing.BACK;
                cameraView.setFacing(facing);
            }
        } else {
            facing = Facing.FRONT;
            cameraView.setFacing(facing);
        }
        cameraView.getFacing();
        return Unit.INSTANCE;
    }

    public final LiveVideoFragment fragment;

    public ToggleCameraFacingAction(LiveVideoFragment fragment) {
        // super(0) sets arity zero for Function0.
        super(0);
        this.fragment = fragment;
    }
}
