package app.onboarding

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.DeferredYandexTracker
import app.analytics.events.ReportEventRunnable
import app.di.ServiceLocator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.taltato.animate.R
import com.taltato.animate.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Next through every page of one onboarding variant (chosen by the remote A/B value). */
abstract class OnboardingTest(private val variant: String, private val key: String) {
    /**
     * Each subclass runs this with its remote variant and the tag its first page is added under.
     */
    @Test
    fun nextThroughAllPagesEndsOnEffectWithThePaywallOnTop() {
        // Frames only as time passes: unpaused, each frame advances the clock itself, so the paywall's
        // endless carousel scroll would keep any idle() running for ever.
        ShadowChoreographer.setPaused(true)
        // While paused, each 16 ms of idled main-looper time yields one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Set before the activity is built, so the first read of the A/B key sees it.
        FirebaseRemoteConfig.setServerValue("ab_test_onboarding_android", variant)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        fun top() = fragments.findFragmentById(R.id.content)?.tag
        step { top() == key }
        val slider = activity.findViewById<ViewPager2>(R.id.slider)
        // the user can tap Next once the pages are laid out and faded in
        step { slider.width > 0 && slider.isShown }

        // Pages are indices 1..3 after the first; the fourth Next, on the last page, finishes.
        for (page in 1..3) {
            activity.findViewById<View>(R.id.nextButton).performClick()
            // Wait for the page change to settle, so each tap lands on a still page.
            step { slider.currentItem == page && !slider.isFakeDragging }
        }
        activity.findViewById<View>(R.id.nextButton).performClick()
        // read before the tracker hands its buffer on (6 s after start)
        val events = heldReports().filter { it.eventName.startsWith("onboarding") }
            .map { it.eventName + (it.attributes["id"] ?: "") + (it.attributes["type"] ?: "") }
        // For example "onboarding_screen_opened1static": event name, then the page id, then the
        // variant as its type.
        assertEquals(listOf("onboarding_started") + (1..4).map { "onboarding_screen_opened$it$variant" } +
            "onboarding_finished", events)

        step { top() == "Subscription" }
        assertTrue(ServiceLocator.INSTANCE.configProvider.getBoolean("is_onboarding_shown", false))
        ServiceLocator.INSTANCE.router.exit()
        step { top() == "Effect" }
        // With no back stack entries, Exit has nothing under Effect to go back to.
        assertEquals(0, fragments.backStackEntryCount) // the onboarding is gone: Effect is the root
    }
}

/** The reports the log tracker still holds: it hands them on 6 s after it is made. */
fun heldReports() = (ServiceLocator.yandexTrackerLazy.value as DeferredYandexTracker).pendingEvents.map { it as ReportEventRunnable }

/** Lets main-thread time pass in small steps (with real time for background work) until [done]. */
fun step(limit: Int = 100, done: () -> Boolean) {
    // With the default 100, that is up to 10 s of main-looper time plus about 2 s of real time.
    repeat(limit) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // idleFor only moves the main looper's clock, so the real sleep gives background threads
        // time to post their results.
        Thread.sleep(20)
    }
    // One last check, so a condition first met on the final step still passes.
    assertTrue("condition not reached in time", done())
}

@RunWith(RobolectricTestRunner::class)
class StaticOnboardingTest : OnboardingTest("static", "Onboarding2")

@RunWith(RobolectricTestRunner::class)
class VideoOnboardingTest : OnboardingTest("video", "Onboarding")
