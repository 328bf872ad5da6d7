package app.onboarding

import android.os.Looper
import android.view.View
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
    @Test
    fun nextThroughAllPagesEndsOnEffectWithThePaywallOnTop() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        FirebaseRemoteConfig.setServerValue("ab_test_onboarding_android", variant)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(3))
        val fragments = activity.supportFragmentManager
        assertEquals(key, fragments.findFragmentById(R.id.content)!!.tag)

        repeat(3) {
            activity.findViewById<View>(R.id.nextButton).performClick()
            looper.idleFor(Duration.ofSeconds(1))
        }
        activity.findViewById<View>(R.id.nextButton).performClick()
        looper.idle()

        assertEquals("Subscription", fragments.findFragmentById(R.id.content)!!.tag)
        assertTrue(ServiceLocator.INSTANCE.configProvider.getBoolean("is_onboarding_shown", false))
        ServiceLocator.INSTANCE.router.exit()
        looper.idle()
        assertEquals("Effect", fragments.findFragmentById(R.id.content)!!.tag)
    }
}

@RunWith(RobolectricTestRunner::class)
class StaticOnboardingTest : OnboardingTest("static", "Onboarding2")

@RunWith(RobolectricTestRunner::class)
class VideoOnboardingTest : OnboardingTest("video", "Onboarding")
