/*
 * Opens the Save screen over the photo screen with two small files as the clean and watermarked
 * videos, then checks saving, sharing and closing. openSave writes the files into the app's files
 * folder, stores their paths in AppConfig.userId and AppConfig.locale, sets the template and waits
 * until the screen's save button is enabled. SaveToGalleryTest registers a content provider under
 * the "media" authority that answers every call with the fixed MEDIA_URI, so the Uri that sharing
 * sends can be compared. CloseSaveTest checks that closing leaves only the gallery over the photo
 * screen.
 */
package app.ui.save

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di.AppConfig
import app.di.ServiceLocator
import app.di.SaveFragmentFactory
import app.photos.ui.EffectScreen
import app.photos.ui.EffectScreen.shown
import app.ui.loading.stepUntil
import com.taltato.animate.ui.gallery.model.VideoModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.taltato.animate.R
import com.taltato.animate.ui.widget.RotoscopeVideoView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The "Save" screen as the loading screen opens it, with the clean and the watermarked video stored. */
abstract class SaveTest {
    protected lateinit var activity: FragmentActivity
    /**
     * Different from the clean file's single byte 1, so the saved copy shows which of the two was
     * chosen.
     */
    protected val marked = byteArrayOf(2, 2, 2)

    protected fun openSave() {
        activity = EffectScreen.start()
        val files = RuntimeEnvironment.getApplication().filesDir
        // In these tests userId holds the clean video's path and locale holds the watermarked one.
        AppConfig.userId = File(files, "processed-1.mp4").apply { writeBytes(byteArrayOf(1)) }.path
        AppConfig.locale = File(files, "processed-wtm-1.mp4").apply { writeBytes(marked) }.path
        // An empty music address: this screen plays only the stored video.
        AppConfig.template = VideoModel("wave", VideoModel.PlaybackStatus.STOPPED, 0, 0, "", null, null, "wave.json", "Wave")
        ServiceLocator.INSTANCE.router.navigateTo(FragmentScreen("Save", fragmentCreator = SaveFragmentFactory.INSTANCE))
        // stepUntil gives false once the 5 s pass, which fails the assertion; the wait also needs
        // an enabled save button, not only the shown screen.
        assertTrue(stepUntil(5) { activity.shown()?.tag == "Save" && activity.findViewById<View>(R.id.save).isEnabled })
    }
}

private const val MEDIA_URI = "content://media/external/video/media/7"

@RunWith(RobolectricTestRunner::class)
class SaveToGalleryTest : SaveTest() {
    /** The system's media store: answers a file scan with a content Uri. */
    class MediaStore : ContentProvider() {
        /**
         * Every method name and argument gets the same Bundle, with MEDIA_URI under EXTRA_STREAM.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) =
            Bundle().apply { putParcelable(Intent.EXTRA_STREAM, Uri.parse(MEDIA_URI)) }
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun anUnpaidUserSavesTheWatermarkedVideoToMoviesAnimateAndSharesIt() {
        // Registered before openSave, so the provider is in place before the save tap.
        Robolectric.setupContentProvider(MediaStore::class.java, "media")
        openSave()
        // An unpaid user's final video is the watermarked file.
        assertEquals(AppConfig.locale, AppConfig.finalVideo)
        assertTrue(activity.findViewById<View>(R.id.watermark).isShown)
        // fragment_save asks the player to loop (app:autoRepeat)
        assertTrue(activity.findViewById<RotoscopeVideoView>(R.id.videoView).autoRepeat)

        activity.findViewById<View>(R.id.save).performClick()

        assertTrue(stepUntil(5) { activity.findViewById<View>(R.id.status).isShown })
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Animate/processed-wtm-1.mp4")
        // The copy in Movies/Animate holds the watermarked bytes {2, 2, 2}, not the clean byte.
        assertArrayEquals(marked, copy.readBytes())

        // Share then sends the saved copy's media Uri
        val app = RuntimeEnvironment.getApplication()
        // Gives a video/mp4 SEND intent an activity to resolve to.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("video/mp4"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share"; name = "Share" } })
        activity.findViewById<View>(R.id.share).performClick()
        var sent: Intent? = null
        assertTrue(stepUntil(2) {
            // Each step takes started activities off the queue until it is empty and keeps the
            // first SEND; the others are dropped.
            sent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND }
            sent != null
        })
        assertEquals(Uri.parse(MEDIA_URI), sent!!.getParcelableExtra(Intent.EXTRA_STREAM))
    }
}

@RunWith(RobolectricTestRunner::class)
class CloseSaveTest : SaveTest() {
    @Test
    fun closeStartsOverOnTheGalleryAboveThePhotoScreen() {
        openSave()
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(stepUntil(5) { activity.shown()?.tag == "Photos" })
        // the new chain is the photo screen with the gallery on it, and nothing else
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        // Going back from the gallery must land on the photo screen.
        ServiceLocator.INSTANCE.router.exit()
        assertTrue(stepUntil(5) { activity.shown()?.tag == "Effect" })
    }
}
