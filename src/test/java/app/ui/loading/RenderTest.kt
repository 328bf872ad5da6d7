package app.ui.loading

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.animate.media.FacePhotoContainer
import app.di.AppConfig
import app.di.LoadingFragmentFactory
import app.di.ServiceLocator
import c.b.a.t.d.model.VideoModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The loading screen as the gallery opens it, after the photo and face screens stored their choice;
 * the template's music (and frames given as a path) come from a local server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class RenderTest(private val frames: String, private val music: String = "/wave.mp3") {
    private val context get() = RuntimeEnvironment.getApplication()

    /** A blue photo with one skin-coloured face ellipse in the box the face screen stored. */
    private fun chooseTemplate() {
        val server = serve(mapOf("/wave.mp3" to context.assets.open("wave.mp3").readBytes()))
        val photo = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(40, 80, 200))
            drawOval(RectF(90f, 100f, 270f, 340f), Paint().apply { color = Color.rgb(241, 194, 125) })
        }
        val file = File(context.filesDir, "photo.jpg").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        AppConfig.token = file.path
        AppConfig.store = FacePhotoContainer(file.path, false, floatArrayOf(0.25f, 100 / 480f, 0.75f, 340 / 480f))
        AppConfig.session = VideoModel("wave", VideoModel.PlaybackStatus.STOPPED, 0, 0,
            server.url(music).toString(), null, null, if (frames.startsWith("/")) server.url(frames).toString() else frames, "Wave")
    }

    protected lateinit var activity: FragmentActivity

    /** Opens the loading screen and steps until `until` holds; returns the screens shown, in order. */
    protected fun render(until: (String?) -> Boolean): List<String?> {
        activity = startOnEffect()
        chooseTemplate()
        val shown = shownScreens(activity)
        ServiceLocator.INSTANCE.router.navigateTo(FragmentScreen("Loading", fragmentCreator = LoadingFragmentFactory.INSTANCE))
        stepUntil(90) { shown.isNotEmpty() && until(activity.screen()) }
        return shown
    }
}

@RunWith(RobolectricTestRunner::class)
class RenderTemplateTest : RenderTest("wave.json") {
    @Test
    fun theTemplateIsRenderedCleanAndWatermarkedAndSaveOpens() {
        assertEquals(listOf("Loading", "Save"), render { it == "Save" })
        // the morph ran on the face: its 133 contour points, then the 24 points of the crop's edges
        assertEquals(157, (activity.supportFragmentManager.findFragmentByTag("Loading") as LoadingFragment).presenter.points!!.size)
        val clean = File(AppConfig.userId!!)
        val marked = File(AppConfig.locale!!)
        assertTrue(clean.name, clean.name.matches(Regex("processed-[-0-9a-f]{36}\\.mp4")))
        assertTrue(marked.name, marked.name.matches(Regex("processed-wtm-[-0-9a-f]{36}\\.mp4")))
        assertTrue(clean.length() > 0 && marked.length() > 0)
    }
}

@RunWith(RobolectricTestRunner::class)
class MissingFramesTest : RenderTest("/missing.json") {
    @Test
    fun aTemplateWhoseFramesAreNeitherBundledNorServedGoesBack() {
        assertEquals(listOf("Loading", "Effect"), render { it == "Effect" })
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
