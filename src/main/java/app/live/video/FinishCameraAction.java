/*
 * Kotlin no-argument function that closes the camera screen and hands the captured file back. It
 * hides the camera ellipse, leaves the screen through the presenter's router, then, when a target
 * fragment is set, calls that fragment's onActivityResult directly. The intent carries the
 * fragment's outputFile under the "camera_file" extra; PhotoTakenCallback sets that field once a
 * picture has been written.
 */
package app.live.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltato.animate.ui.live.presenter.LiveVideoPresenter;
import app.ui.binding.CameraBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Finish the camera and return the file to the target fragment
 */
public final class FinishCameraAction extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public Unit invoke() {
        // The binding must still be set; checkNotNull throws once the view has been torn down, so
        // run this only while the camera view exists.
        CameraBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        View cameraEllipse = binding.cameraEllipse;
        Intrinsics.checkNotNullExpressionValue(cameraEllipse, "binding.cameraEllipse");
        cameraEllipse.setVisibility(View.INVISIBLE);
        ((LiveVideoPresenter) fragment.getPresenter())
                .router.exit();
        Fragment targetFragment = fragment.getTargetFragment();
        // Without a target fragment nobody receives the file, so the action ends after leaving the
        // screen.
        if (targetFragment == null) {
            return Unit.INSTANCE;
        }
        Intent intent = new Intent();
        intent.putExtra("camera_file", fragment.outputFile);
        // Request code 110 with Activity.RESULT_OK. The file may still be null
        // if no picture was taken.
        targetFragment.onActivityResult(110, Activity.RESULT_OK, intent);
        return Unit.INSTANCE;
    }
    
    public final LiveVideoFragment fragment;

    public FinishCameraAction(LiveVideoFragment fragment) {
        // super(0) gives the Kotlin Lambda base an arity of zero, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
