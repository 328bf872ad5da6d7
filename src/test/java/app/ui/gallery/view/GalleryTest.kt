package app.ui.gallery.view

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.taltato.animate.R
import com.taltato.animate.ui.widget.ErrorStubView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    // one server for all methods: the country service's URL is read once, when the service is first built
    companion object { val gallery = GalleryScreen() }

    @Test
    fun theFeedComesFromTheServerInRussianForARestrictedCountry() {
        gallery.feed = MockResponse().setBody(serverFeed(gallery.server))
        gallery.country = """{"status": "success", "countryCode": "RU"}"""
        // RU selects the cis list in Russian.
        gallery.open().waitFor { gallery.names().isNotEmpty() }
        // the cis list in feed order; "mute" has no music and is left out
        assertEquals(listOf("Танец", "Улыбка"), gallery.names())
    }

    @Test
    fun withoutAFeedFromTheServerTheBundledOneIsShownInEnglishElsewhere() {
        gallery.feed = MockResponse().setBody("[]")
        gallery.country = """{"status": "success", "countryCode": "US"}"""
        gallery.open().waitFor { gallery.names().isNotEmpty() }
        // A US user gets the bundled feed in English when the server sends no feed.
        assertEquals(listOf("Wave", "Blink"), gallery.names())
        // the bundled previews are animated GIFs
        gallery.waitFor { gallery.row(1).findViewById<ImageView>(R.id.videoViewGif).drawable is GifDrawable }
    }

    @Test
    fun withoutTheCountryServiceTheDeviceLocalePicksTheList() {
        gallery.feed = MockResponse().setBody(serverFeed(gallery.server))
        gallery.country = """{"status": "fail"}"""
        val before = Locale.getDefault()
        // The country service fails, so ru-KZ picks the cis list and Russian titles. The finally
        // block restores the old locale for later tests.
        Locale.setDefault(Locale("ru", "KZ"))
        try {
            gallery.open().waitFor { gallery.names().isNotEmpty() }
        } finally {
            Locale.setDefault(before)
        }
        assertEquals(listOf("Танец", "Улыбка"), gallery.names())
    }

    @Test
    fun noFeedShowsTheRetryWhichLoadsAgain() {
        // The connection drops with no answer, which shows as "No connection".
        gallery.feed = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        gallery.country = """{"status": "success", "countryCode": "US"}"""
        gallery.open()
        val error = gallery.activity.findViewById<ErrorStubView>(R.id.errorView)
        gallery.waitFor { error.isVisible }
        assertEquals("No connection", error.findViewById<TextView>(R.id.errorTitleView).text.toString())

        // Now the feed answers, so Retry loads it: US means the us list, which holds only "smile".
        gallery.feed = MockResponse().setBody(serverFeed(gallery.server))
        error.performClick()
        gallery.waitFor { gallery.names().isNotEmpty() }
        assertEquals(false, error.isVisible)
        assertEquals(listOf("Smile"), gallery.names())
    }

    @Test
    fun anErrorStatusFromTheFeedShowsTheRetry() {
        // An HTTP error is handled like a missing connection and shows the retry.
        gallery.feed = MockResponse().setResponseCode(404)
        gallery.country = """{"status": "success", "countryCode": "US"}"""
        gallery.open()
        val error = gallery.activity.findViewById<ErrorStubView>(R.id.errorView)
        gallery.waitFor { error.isVisible }
    }

    @Test
    fun theSoundButtonPlaysOneTemplatesMusicAtATime() {
        // an hour of music while one row at a time is checked, so none runs out before its next tap
        var length = 3_600_000
        // Reads length each time a player is made, so changing length affects only later players.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(length, 0) }
        lateinit var player: MediaPlayer
        // player always holds the latest one created: the one for the most recent tap that starts
        // music.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        gallery.feed = MockResponse().setBody("[]")
        gallery.country = """{"status": "success", "countryCode": "US"}"""
        gallery.open().waitFor { gallery.names().size == 2 }
        val sound = { position: Int -> gallery.row(position).findViewById<View>(R.id.volume).performClick() }
        // as a user does after a tap that starts music: waits until the row shows it, it has played
        // for a moment (so its prepared callback has been handled) and the list has redrawn
        val play = { position: Int ->
            sound(position)
            gallery.waitFor {
                // A row is playing only when its icon shows on, its player has moved past 0, and
                // the list has no redraw pending.
                gallery.soundIcon(position) == R.drawable.ic_volume_on && player.isPlaying &&
                    player.currentPosition > 0 && !gallery.list.hasPendingAdapterUpdates()
            }
        }

        play(0)
        // This tap makes a new player; from here player is the second row's.
        play(1)
        // the first one stopped when the second started
        assertEquals(R.drawable.ic_volume_off, gallery.soundIcon(0))
        // a second tap stops it
        sound(1)
        gallery.waitFor { gallery.soundIcon(1) == R.drawable.ic_volume_off }
        // player is still row 1's player, because stopping creates none.
        assertFalse(player.isPlaying)
        // the music (1 s now) runs out and the button turns back
        length = 1000
        play(0)
        // The icon turns back by itself when the music ends.
        gallery.waitFor { gallery.soundIcon(0) == R.drawable.ic_volume_off }
    }
}
