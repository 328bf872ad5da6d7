/*
 * Checks that tapping a template row in the gallery stores the chosen template with its music URL
 * on the mock server, reports one "pressed_template" event and then shows "Loading".
 */
package app.ui.gallery.view

import android.os.Looper
import app.di.AppConfig
import app.onboarding.heldReports
import app.photos.ui.EffectScreen.shown
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GalleryChoiceTest {
    @Test
    fun choosingATemplateStoresAndReportsItAndOpensTheLoadingScreen() {
        val gallery = GalleryScreen()
        gallery.feed = MockResponse().setBody(serverFeed(gallery.server))
        gallery.country = """{"status": "success", "countryCode": "RU"}"""
        // the template's files come slowly, so the loading screen is still downloading when looked at
        gallery.media = MockResponse().setBody("ID3").setHeadersDelay(30, TimeUnit.SECONDS)
        gallery.open().waitFor { gallery.names().size == 2 }

        gallery.row(1).performClick()
        assertEquals("smile", AppConfig.template!!.id)
        assertEquals(gallery.server.url("/smile.mp3").toString(), AppConfig.template!!.musicUrl)
        // The event is read from the tracker's held buffer, so this check must run before that
        // buffer is handed on.
        val pressed = heldReports().filter { it.eventName == "pressed_template" }.map { it.attributes["id"] }
        assertEquals(listOf("smile"), pressed)
        // idle() runs the queued navigation, so the top fragment's tag can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Loading", gallery.activity.shown()?.tag)
    }
}
