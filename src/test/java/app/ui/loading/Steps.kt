package app.ui.loading

import android.os.Looper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.ServiceLocator
import com.taltato.animate.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Serves the named files (path -> bytes), 404 for the rest; feed and country settings point at it. */
fun serve(files: Map<String, ByteArray>): MockWebServer = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        // Matched on the encoded path only, so query strings do not matter; unknown paths get a
        // 404.
        override fun dispatch(request: RecordedRequest) = files[request.requestUrl!!.encodedPath]
            ?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
    }
    start()
    // Unless the map holds /features.json, the feed request gets a 404.
    ServiceLocator.INSTANCE.configProvider.putString("feed_url", url("/features.json").toString())
    ServiceLocator.INSTANCE.configProvider.putString("country_url", url("/").toString())
}

/** The tags of the screens whose views are created from now on, in order. */
fun shownScreens(activity: FragmentActivity): List<String?> = mutableListOf<String?>().also { shown ->
    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
            // Only screens in the main content container count; child fragments and sheets are
            // left out.
            if (f.id == R.id.content) shown.add(f.tag)
        }
    }, false)
}

/** Steps the main looper, giving background threads real time, until done() or the bound passes. */
fun stepUntil(seconds: Long, done: () -> Boolean): Boolean {
    // The bound is wall-clock time. Each round advances the looper's clock by 100 ms and then
    // sleeps 20 ms of real time for background threads.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        // done() is checked before the deadline, so a condition that holds at the very end still
        // returns true.
        if (System.currentTimeMillis() > end) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return true
}
