/*
 * Drives the camera screen opened from "Effect" through its controls: the swap button toggles the
 * preview between front and back, a delivered picture replaces the controls with the captured
 * photo and Next, and each back press undoes one step. The first press returns to the live
 * preview, and the second leaves for the photo screen with no photo URL stored.
 */
package app.live.video

import android.view.View
import app.di.AppConfig
import app.photos.ui.EffectScreen
import app.photos.ui.EffectScreen.shown
import app.photos.ui.EffectScreen.stepUntil
import app.photos.ui.PhotosFragment
import com.otaliastudios.cameraview.CameraHost
import com.otaliastudios.cameraview.controls.Facing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraControlsTest {
    @Test
    fun swapFlipsTheCameraAndBackGoesFromThePhotoToThePreviewThenLeaves() {
        val (activity, camera) = EffectScreen.openCamera()
        val b = camera.binding!!
        // the front camera, with the face ellipse over 60% of the preview
        assertEquals(Facing.FRONT, b.preview.facing)
        assertEquals(View.VISIBLE, b.cameraEllipse.visibility)
        // Math.round turns 60% of the laid-out preview width into whole pixels, so a 400 px
        // preview would expect an ellipse 240 px wide.
        assertEquals(Math.round(b.preview.width * 0.6f), b.cameraEllipse.layoutParams.width)
        b.cameraSwap.performClick()
        // 600 ms of main-looper time lets the swap settle before the facing is read.
        EffectScreen.pass(600)
        assertEquals(Facing.BACK, b.preview.facing)
        b.cameraSwap.performClick()
        EffectScreen.pass(600)
        assertEquals(Facing.FRONT, b.preview.facing)

        CameraHost.deliverPicture(b.preview, EffectScreen.photo("shot").readBytes(), 240, 320)
        stepUntil { b.next.visibility == View.VISIBLE }
        // The first back press stays on the camera screen: it hides the photo and Next and brings
        // back the capture controls.
        activity.onBackPressed()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(b.photoImage, b.next, b.takeVideoButton, b.cameraSwap, b.cameraEllipse).map { it.visibility })
        assertEquals(camera, activity.shown())

        activity.onBackPressed()
        stepUntil { activity.shown() is PhotosFragment }
        assertNull(AppConfig.photoUrl)
    }
}
