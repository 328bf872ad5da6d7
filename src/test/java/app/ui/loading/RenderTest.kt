package app.ui.loading

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.animate.media.FacePhotoContainer
import app.di.AppConfig
import app.di.LoadingFragmentFactory
import app.di.ServiceLocator
import app.photos.ui.EffectScreen
import app.photos.ui.EffectScreen.shown
import com.taltato.animate.ui.gallery.model.VideoModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The loading screen as the gallery opens it, after the photo and face screens stored their choice;
 * the template's music (and frames given as a path) come from a local server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class RenderTest(private val frames: String, private val music: String = "/wave.mp3") {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The face box as fractions of the photo (left, top, right, bottom). On a 480-pixel-high frame
     * it spans rows 100 to 340, and on a 640-wide one columns 160 to 480.
     */
    protected val face = floatArrayOf(0.25f, 100 / 480f, 0.75f, 340 / 480f)

    /** A photo with one face, stored as the photo and face screens store their choice. */
    private fun chooseTemplate() {
        // Only /wave.mp3 is served, so any other music or frames path given as a URL gets a 404.
        val server = serve(mapOf("/wave.mp3" to context.assets.open("wave.mp3").readBytes()))
        val file = EffectScreen.photo("photo", RectF(face[0], face[1], face[2], face[3]))
        AppConfig.photoUrl = file.path
        AppConfig.photo = FacePhotoContainer(file.path, false, face)
        // A frames value starting with "/" becomes a URL on the local server; any other value is
        // passed through unchanged as a name.
        AppConfig.template = VideoModel("wave", VideoModel.PlaybackStatus.STOPPED, 0, 0,
            server.url(music).toString(), null, null, if (frames.startsWith("/")) server.url(frames).toString() else frames, "Wave")
    }

    protected lateinit var activity: FragmentActivity

    /** Opens the loading screen and steps until `until` holds; returns the screens shown, in order. */
    protected fun render(until: (String?) -> Boolean): List<String?> {
        activity = EffectScreen.start()
        chooseTemplate()
        // Screens are recorded from here on, so the list starts with the Loading screen opened on
        // the next line.
        val shown = shownScreens(activity)
        ServiceLocator.INSTANCE.router.navigateTo(FragmentScreen("Loading", fragmentCreator = LoadingFragmentFactory.INSTANCE))
        // Up to 90 s. A timeout is not reported here; it shows up as a screen missing from the
        // returned list.
        stepUntil(90) { shown.isNotEmpty() && until(activity.shown()?.tag) }
        return shown
    }
}

/** The JPEG frames of a Motion-JPEG AVI: its "00dc" chunks, inside the RIFF and LIST chunks. */
private fun frames(file: File): List<ByteArray> {
    val b = file.readBytes()
    val le = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN)
    val found = mutableListOf<ByteArray>()
    fun walk(from: Int, to: Int) {
        // A chunk is a 4-byte id and a 4-byte little-endian size, then its data. RIFF and LIST add
        // a 4-byte type, so their children start at p + 12 and end at p + 8 + size.
        var p = from
        // Stops once fewer than 8 bytes are left for a header.
        while (p + 8 <= to) {
            val id = String(b, p, 4, Charsets.US_ASCII)
            val size = le.getInt(p + 4)
            if (id == "RIFF" || id == "LIST") walk(p + 12, p + 8 + size)
            if (id == "00dc") found += b.copyOfRange(p + 8, p + 8 + size)
            // Odd sizes are padded by one byte: a 5-byte chunk at p puts the next one at p + 14.
            p += 8 + size + (size and 1)
        }
    }
    walk(0, b.size)
    return found
}

private fun decode(jpeg: ByteArray) = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)

/** The mean difference of the two frames' colour channels (0 to 255) inside [box]. */
private fun diff(a: Bitmap, b: Bitmap, box: Rect): Double {
    var sum = 0L
    for (y in box.top until box.bottom) for (x in box.left until box.right) {
        val p = a.getPixel(x, y)
        val q = b.getPixel(x, y)
        // Red, green and blue are compared (shifts 16, 8, 0); alpha is not.
        sum += listOf(16, 8, 0).sumOf { Math.abs((p shr it and 255) - (q shr it and 255)) }
    }
    // Averaged over 3 channels per pixel. In a 10 by 10 box where every channel differs by 30, the
    // result is 30. An empty box gives NaN.
    return sum / (3.0 * box.width() * box.height())
}

@RunWith(RobolectricTestRunner::class)
class RenderTemplateTest : RenderTest("wave.json") {
    @Test
    fun theTemplateIsRenderedCleanAndWatermarkedAndSaveOpens() {
        assertEquals(listOf("Loading", "Save"), render { it == "Save" })
        // the morph ran on the face: its 133 contour points, then the 24 points of the crop's edges
        assertEquals(157, (activity.supportFragmentManager.findFragmentByTag("Loading") as LoadingFragment).presenter.points!!.size)
        // The clean video's path is read from AppConfig.userId and the watermarked one's from
        // AppConfig.locale.
        val clean = File(AppConfig.userId!!)
        val marked = File(AppConfig.locale!!)
        // 36 characters is the length of a UUID written as hex digits with dashes.
        assertTrue(clean.name, clean.name.matches(Regex("processed-[-0-9a-f]{36}\\.mp4")))
        assertTrue(marked.name, marked.name.matches(Regex("processed-wtm-[-0-9a-f]{36}\\.mp4")))
        assertTrue(clean.length() > 0 && marked.length() > 0)
        // the morph moves the face: in mid-motion the frames differ from the first inside the face's box
        val cleanFrames = frames(clean).map(::decode)
        val first = cleanFrames.first()
        val (w, h) = first.width to first.height
        // The fractional face box scaled to the decoded frame's pixel size.
        val box = Rect((face[0] * w).toInt(), (face[1] * h).toInt(), (face[2] * w).toInt(), (face[3] * h).toInt())
        assertTrue(cleanFrames.maxOf { diff(first, it, box) } > 5)
        // the watermarked copy has the watermark in its top fifth and, JPEG noise aside, the clean frame below it
        val markedFirst = decode(frames(marked).first())
        assertTrue(diff(first, markedFirst, Rect(0, 0, w, h / 5)) > 10)
        assertTrue(diff(first, markedFirst, Rect(0, h / 5, w, h)) < 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class MissingFramesTest : RenderTest("/missing.json") {
    @Test
    fun aTemplateWhoseFramesAreNeitherBundledNorServedGoesBack() {
        assertEquals(listOf("Loading", "Effect"), render { it == "Effect" })
        // Going back stores no watermarked video path.
        assertEquals(null, AppConfig.locale)
    }
}

@RunWith(RobolectricTestRunner::class)
class MissingMusicTest : RenderTest("wave.json", "/gone.mp3") {
    @Test
    fun aTemplateWhoseMusicDoesNotDownloadGoesBack() {
        assertEquals(listOf("Loading", "Effect"), render { it == "Effect" })
    }
}
