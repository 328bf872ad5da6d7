package app.ui.gallery.view

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ProfileFragmentFactory
import app.di.ServiceLocator
import app.onboarding.step
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.taltato.animate.R
import com.taltato.animate.ui.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A feed with its own titles: "mute" has no music, "smile" is only in the us list. */
fun serverFeed(server: MockWebServer) = """{"feed": {"regions": {
    "cis": {"android": {"items": ["dance", "mute", "smile"], "paid_items": []}},
    "us": {"android": {"items": ["smile"], "paid_items": []}}},
  "items": [
    {"item_id": "dance", "item_title": {"ru": "Танец", "en": "Dance"},
     "item_file_urls": {"audio": "${server.url("/dance.mp3")}", "gif": "${server.url("/dance.gif")}", "input_data": "wave.json"}},
    {"item_id": "mute", "item_title": {"ru": "Тишина", "en": "Mute"},
     "item_file_urls": {"gif": "${server.url("/mute.gif")}", "input_data": "wave.json"}},
    {"item_id": "smile", "item_title": {"ru": "Улыбка", "en": "Smile"},
     "item_file_urls": {"audio": "${server.url("/smile.mp3")}", "gif": "${server.url("/smile.gif")}", "input_data": "blink.json"}}]}}"""

/**
 * The gallery as a test drives it: one local server stands for the feed host ("/features.json") and
 * the country service ("/json") and the templates' files; a test sets their answers, then opens "Photos" from the photo screen.
 */
class GalleryScreen {
    val server = MockWebServer()
    /**
     * Volatile because the dispatcher reads these on the server's threads while the test sets
     * them. "[]" is not a feed, so the bundled one is shown.
     */
    @Volatile var feed: MockResponse = MockResponse().setBody("[]")
    /**
     * Template files get a 404 unless a test gives them a body.
     */
    @Volatile var media: MockResponse = MockResponse().setResponseCode(404)
    @Volatile var country = """{"status": "success", "countryCode": "US"}"""
    lateinit var activity: MainActivity

    init {
        server.dispatcher = object : Dispatcher() {
            // Paths are matched by prefix, so query strings still match. The country service lives
            // under the server root, and its path starts with /json.
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/json") -> MockResponse().setBody(country)
                request.path!!.startsWith("/features.json") -> feed
                else -> media
            }
        }
    }

    /** Starts the program as a returning user on the photo screen and opens the gallery as it does after a face is chosen. */
    fun open(): GalleryScreen {
        with(ServiceLocator.INSTANCE.configProvider) {
            // Written before the activity is built, so the app reads these URLs and skips
            // onboarding.
            putString("feed_url", server.url("/features.json").toString())
            putString("country_url", server.url("/").toString())
            putBoolean("is_onboarding_shown", true)
        }
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Goes straight to "Photos", skipping the face step.
        ServiceLocator.INSTANCE.router.navigateTo(FragmentScreen("Photos", fragmentCreator = ProfileFragmentFactory.INSTANCE))
        // The router's commands run on the main looper, so idle until it has shown the screen.
        shadowOf(Looper.getMainLooper()).idle() // the router applies its commands on the main looper
        return this
    }

    val list: RecyclerView get() = activity.findViewById(R.id.list)
    fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Only rows that have been laid out give a name; with no list or no adapter, the result is
     * empty.
     */
    fun names() = (0 until (activity.findViewById<RecyclerView?>(R.id.list)?.adapter?.itemCount ?: 0))
        .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.name)?.text?.toString() }
    /**
     * The resource ID the icon was made from tells "on" from "off".
     */
    fun soundIcon(position: Int) = shadowOf(row(position).findViewById<ImageView>(R.id.videoPlay).drawable).createdFromResId

    /** Lets main-thread and background work run in small steps until [done] holds (at most ~15 s). */
    fun waitFor(done: () -> Boolean) = step(120, done)
}
