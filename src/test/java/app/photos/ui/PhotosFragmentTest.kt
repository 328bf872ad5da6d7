/*
 * Exercises picking a photo on "Effect". A recent photo with no face gives the not-found toast and
 * stores nothing. A demo photo with one face is saved as a temp JPEG, stored as the face photo
 * with its bounding box, appended to the recents and leads on to "Photos". A cancelled result
 * leaves the screen as it is.
 */
package app.photos.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import app.animate.media.FacePhotoContainer
import app.di.AppConfig
import app.di.ServiceLocator
import app.photos.ui.EffectScreen.shown
import app.photos.ui.EffectScreen.stepUntil
import app.task.core.UtilsKt
import app.telemetry.records.PhotoRecord
import app.ui.gallery.view.GalleryFragment
import com.taltato.animate.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotosFragmentTest {
    @Test
    fun aPhotoWithNoFaceShowsTheMessageAndADemoPhotoWithOneFaceOpensPhotos() {
        val noFace = EffectScreen.photo("wall")
        // The "wall" photo is drawn with no face rectangles, so detection on it finds nothing.
        val activity = EffectScreen.start(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), recents = listOf(noFace))
        fun effect() = activity.shown() as PhotosFragment

        // the recent photo has no face: back on "Effect" with the message, nothing stored
        effect().binding!!.recyclerViewRecent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        stepUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.error_face_not_found), ShadowToast.getTextOfLatestToast())
        // This waits for the screen's view as well as the toast, so the next tap lands on a
        // laid-out list.
        stepUntil { activity.shown() is PhotosFragment && effect().view != null }
        assertEquals(null, AppConfig.photo)
        EffectScreen.pass(1000) // taps within 0.5 s of the face result are dropped (debounce)

        // the first demo photo (one face) is saved as a temp JPEG, joins the recents and opens "Photos"
        effect().binding!!.recyclerViewDemo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        stepUntil { activity.shown() is GalleryFragment }
        // The saved copy goes into a temp folder under filesDir, next to the JPEGs that
        // EffectScreen.photo writes.
        val saved = File(RuntimeEnvironment.getApplication().filesDir, "temp/rihanna.jpg")
        assertEquals(saved.path, AppConfig.photoUrl)
        val face = AppConfig.photo as FacePhotoContainer
        assertEquals(saved.path, face.photoUrl)
        // the drawable's face ellipse: centre (0.5, 0.48), radii 0.26 x 0.34 of the photo
        assertArrayEquals(floatArrayOf(0.24f, 0.14f, 0.76f, 0.82f), face.boundingBox, 0.02f)
        // The recents are read back from the config store as JSON, and the new path is appended
        // after the existing one.
        val recents = PhotoRecord.fromJson(UtilsKt.getRecents(ServiceLocator.INSTANCE.configProvider))
        assertEquals(listOf(noFace.path, saved.path), recents.map { it.localPath })
    }

    @Test
    fun aCancelledCameraResultLeavesThePhotoScreenAsItIs() {
        // Started with no permissions or recents; the result goes straight to onActivityResult
        // without any camera screen being opened.
        val activity = EffectScreen.start()
        (activity.shown() as PhotosFragment).onActivityResult(110, Activity.RESULT_CANCELED, null)
        assertTrue(activity.shown() is PhotosFragment)
    }
}
