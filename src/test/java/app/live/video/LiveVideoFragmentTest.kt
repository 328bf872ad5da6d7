package app.live.video

import android.graphics.RectF
import android.os.Looper
import android.view.View
import app.animate.media.FacePhotoContainer
import app.di.AppConfig
import app.photos.ui.EffectScreen
import app.photos.ui.EffectScreen.shown
import app.photos.ui.EffectScreen.stepUntil
import app.photos.ui.PhotosFragment
import app.ui.gallery.view.GalleryFragment
import com.otaliastudios.cameraview.CameraHost
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics so JPEGs are really encoded and decoded, giving the face detector real pixels to
 * work on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveVideoFragmentTest {
    @Test
    fun aTakenPictureReachesThePhotoScreenAsResult110WithItsFile() {
        val (activity, camera) = EffectScreen.openCamera()

        // the library hands over the JPEG; the screen writes it to a file and shows it with Next
        val jpeg = EffectScreen.photo("shot", RectF(0.25f, 0.15f, 0.75f, 0.8f)).readBytes()
        // 240x320 is the size photo() draws, so the delivered size matches the JPEG.
        CameraHost.deliverPicture(camera.binding!!.preview, jpeg, 240, 320)
        stepUntil { camera.binding!!.next.visibility == View.VISIBLE }
        // The Next button shows only after the file is written, so it is set here; equal bytes
        // show the JPEG was stored unchanged.
        val file = camera.outputFile!!
        assertTrue(file.readBytes().contentEquals(jpeg))

        // Next: back on the photo screen with the file (110), whose one face leads to "Photos"
        camera.binding!!.next.performClick()
        stepUntil { activity.shown() is GalleryFragment }
        // Both the stored URL and the face container must point at the very file the camera screen
        // wrote.
        assertEquals(file.absolutePath, AppConfig.photoUrl)
        assertEquals(file.absolutePath, (AppConfig.photo as FacePhotoContainer).photoUrl)
    }

    @Test
    fun leavingBeforeThePictureIsWrittenAndDecodedDoesNotCrash() {
        val (activity, camera) = EffectScreen.openCamera()
        var taken = false
        camera.binding!!.preview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) { taken = true }
        })
        CameraHost.deliverPicture(camera.binding!!.preview, EffectScreen.photo("shot").readBytes(), 240, 320)
        // run main-looper tasks one by one until the screen has the picture (its write has begun)
        repeat(1000) { if (!taken) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(taken)
        activity.onBackPressed()
        // the screen closes on the next main-looper tasks, before the decoded picture is handed back
        var n = 0
        // The bound makes a screen that never closes fail at the next assertion instead of
        // hanging.
        while (camera.view != null && n++ < 1000) shadowOf(Looper.getMainLooper()).runOneTask()
        // Still null: the decoded picture had not come back when the view went away.
        assertNull(camera.capturedBitmap)
        // the write and the decode still finish and call back after the view is gone
        stepUntil { camera.capturedBitmap != null }
        // The late callback must not reopen the camera screen.
        assertTrue(activity.shown() is PhotosFragment)
    }
}
