/*
 * Checks the face chooser on a two-face photo: both boxes are shown over the fitted photo, Next
 * stays disabled until a box is tapped, and the tapped box is stored unchanged as the face photo's
 * bounding box. It also checks that FaceDetector.crop finds a face through the accurate client
 * when the fast one finds none.
 */
package app.ui.facechooser

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import app.animate.media.FacePhotoContainer
import app.crop.CropRect
import app.crop.FaceDetector
import app.di.AppConfig
import app.di.ServiceLocator
import app.photos.ui.EffectScreen
import app.photos.ui.EffectScreen.shown
import app.photos.ui.EffectScreen.stepUntil
import app.ui.gallery.view.GalleryFragment
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.taltato.animate.R
import com.taltato.animate.ui.widget.FaceSelectorView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceChooserTest {
    @Test
    fun aPhotoWithTwoFacesOpensTheChooserAndNextReturnsTheTappedFace() {
        val (pair, activity) = EffectScreen.pickTwoFacePhoto()

        // the chooser shows both boxes; Next waits for a tap
        lateinit var selector: FaceSelectorView
        stepUntil {
            val chooser = activity.shown() as? FaceChooserFragment
            // The width check waits for layout, because the tap coordinates below are scaled by
            // the selector's size.
            chooser?.view?.findViewById<FaceSelectorView>(R.id.faceSelector)?.takeIf { it.boxes.size == 2 && it.width > 0 }
                ?.also { selector = it } != null
        }
        // the selector covers just the fitted 240x320 photo, so its boxes sit on the faces
        assertEquals(0.75f, selector.width / selector.height.toFloat(), 0.01f)
        val next = activity.findViewById<android.view.View>(R.id.nextButton)
        assertFalse(next.isEnabled)
        // Boxes are in fractions of the photo, and boxes[1] must match the right-hand drawn face
        // within 0.02.
        val second = selector.boxes[1].bbox
        assertArrayEquals(floatArrayOf(0.6f, 0.3f, 0.9f, 0.7f), floatArrayOf(second.left, second.top, second.right, second.bottom), 0.02f)
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP at the box centre counts as a tap; for the 0.6 to 0.9 box, x is 0.75 of
        // the selector width.
        selector.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
            second.centerX() * selector.width, second.centerY() * selector.height, 0))
        assertTrue(next.isEnabled)
        next.performClick()

        // the photo screen gets the second box (result 1004) and goes on to "Photos"
        stepUntil { activity.shown() is GalleryFragment }
        val face = AppConfig.photo as FacePhotoContainer
        assertEquals(pair.path, AppConfig.photoUrl)
        // A delta of 0 demands the exact floats from the selector, with no rescaling along the
        // way.
        assertArrayEquals(floatArrayOf(second.left, second.top, second.right, second.bottom), face.boundingBox, 0f)
    }

    @Test
    fun anAccurateCropUsesTheAccurateDetector() {
        // the accurate detector finds the one face; the fast one here finds none (its faces would
        // have to be as wide as the photo)
        val accurate = FaceDetection.getClient(FaceDetectorOptions.Builder().setMinFaceSize(0.15f).build())
        // setMinFaceSize(1f) asks for faces as wide as the image, so the drawn face, 0.3 of the
        // width, can only come from the accurate client.
        val fast = FaceDetection.getClient(FaceDetectorOptions.Builder().setMinFaceSize(1f).build())
        val jpeg = EffectScreen.photo("one", RectF(0.3f, 0.3f, 0.6f, 0.7f)).readBytes()
        val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        var faces: Array<CropRect>? = null
        // The accurate client is passed before the fast one; the faces come back through the
        // callback, which stepUntil polls for.
        FaceDetector(ServiceLocator.INSTANCE.bitmapManager, accurate, fast).crop(bitmap, false, true) { faces = it }
        stepUntil { faces != null }
        assertEquals(1, faces!!.size)
    }
}
