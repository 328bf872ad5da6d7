package app.photos.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.ServiceLocator
import app.gallery.adapter2.MediaItem
import app.live.video.LiveVideoFragment
import app.onboarding.step
import app.task.core.UtilsKt
import app.telemetry.records.PhotoRecord
import app.ui.loading.serve
import com.taltato.animate.R
import com.taltato.animate.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** Test harness: a returning user on "Effect", host time, and photos made on the spot. */
object EffectScreen {
    /** Grants [permissions], stores [recents] as the recent list, points the hosts at a local server
     * answering 404, and starts the app as a returning user on "Effect". */
    fun start(permissions: List<String> = emptyList(), recents: List<File> = emptyList()): MainActivity {
        // Granted before the activity exists, so the screen's first permission check already sees
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions.toTypedArray())
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Serve a 404 for everything, so no request from the app leaves the machine.
        serve(emptyMap())
        with(ServiceLocator.INSTANCE.configProvider) {
            putBoolean("is_onboarding_shown", true)
            // Only the local path goes into each record; the list keeps the order given.
            UtilsKt.setRecents(this, PhotoRecord.toJson(recents.map { MediaItem.Photo(localPath = it.path) }))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The photo screen is tagged "Effect"; waiting for it means the start-up navigation is
        // done.
        stepUntil { activity.shown() is PhotosFragment }
        return activity
    }

    /** Starts on "Effect" with the camera granted and opens "CameraView" with the camera button. */
    fun openCamera(): Pair<MainActivity, LiveVideoFragment> {
        val activity = start(listOf(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE))
        (activity.shown() as PhotosFragment).binding!!.fab.performClick()
        // A non-null binding means the camera screen's view exists and its buttons can be used.
        stepUntil { (activity.shown() as? LiveVideoFragment)?.binding != null }
        return activity to activity.shown() as LiveVideoFragment
    }

    /** Starts on "Effect" with a two-face photo as the only recent one, and taps it. */
    fun pickTwoFacePhoto(): Pair<File, MainActivity> {
        // Two faces side by side that do not overlap, so a detector finds two separate boxes.
        val pair = photo("pair", RectF(0.1f, 0.25f, 0.4f, 0.75f), RectF(0.6f, 0.3f, 0.9f, 0.7f))
        val activity = start(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), recents = listOf(pair))
        (activity.shown() as PhotosFragment).binding!!.recyclerViewRecent
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return pair to activity
    }

    /**
     * R.id.content holds the screen on top, the one the user sees.
     */
    fun FragmentActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.content)

    /** Main-looper time in 100 ms steps, with real time for background work, until [done]. */
    fun stepUntil(seconds: Int = 20, done: () -> Boolean) = step(seconds * 10, done)

    /**
     * Moves only the main looper's clock, with no real sleep, so background work may not finish.
     */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A 240x320 JPEG on a blue background with a skin-tone ellipse in each of [faces]. */
    fun photo(name: String, vararg faces: RectF): File {
        // Always 240x320. Face rects are fractions of it, so (0.25, 0.15, 0.75, 0.8) is drawn at
        // (60, 48, 180, 256).
        val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.rgb(40, 70, 160)) }
        val skin = Paint().apply { color = Color.rgb(0xE0, 0xAC, 0x85) }
        faces.forEach { canvas.drawOval(RectF(it.left * 240, it.top * 320, it.right * 240, it.bottom * 320), skin) }
        return File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg").apply {
            // High JPEG quality, so the ellipses keep sharp edges and colour.
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
    }
}
