/*
 * Kotlin no-argument action that asks the bound CameraView to take a picture. The capture finishes
 * asynchronously and its result arrives through a CameraListener such as PhotoTakenCallback, which
 * writes the file and moves the fragment to STATE_RECORDED.
 */
package app.live.video;

import app.ui.binding.CameraBinding;

import com.otaliastudios.cameraview.CameraView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a picture with the camera view
 */
public final class TakePictureAction extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public Unit invoke() {
        CameraBinding binding = fragment.binding;
        // Throws if the binding is gone, so invoke this only while the view exists.
        Intrinsics.checkNotNull(binding);
        CameraView cameraView = binding.cameraView;
        cameraView.takePicture();
        return Unit.INSTANCE;
    }
    
    public final LiveVideoFragment fragment;

    public TakePictureAction(LiveVideoFragment liveVideoFragment) {
        // super(0) sets arity zero for Function0.
        super(0);
        this.fragment = liveVideoFragment;
    }
}
