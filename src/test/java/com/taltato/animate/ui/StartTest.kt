/*
 * Robolectric tests of which fragment MainActivity shows in R.id.content after start. Each test
 * first sets "ab_test_onboarding_android" through FirebaseRemoteConfig.setServerValue, which is
 * what the next fetch hands out. That fetch answers only on a later turn of the main looper. The
 * tests then check the fragment tag after the main looper's clock is advanced, across a second
 * launch, a recreation and a trip to the background.
 */
package com.taltato.animate.ui

import android.os.Looper
import app.di.ServiceLocator
import app.onboarding.heldReports
import app.onboarding.step
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.taltato.animate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Builds and sets up a new activity, advances the main looper by seconds, and returns the tag
     * of the fragment in R.id.content, or null if there is none. With 0 no queued work is run
     * beyond setup itself.
     */
    private fun launch(seconds: Long): String? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return activity.supportFragmentManager.findFragmentById(R.id.content)?.tag
    }

    private fun trackedEvents() = heldReports().map { it.eventName }

    @Test
    fun firstLaunchOpensTheRemoteOnboardingAndLaterLaunchesTheEffectScreen() {
        FirebaseRemoteConfig.setServerValue("ab_test_onboarding_android", "video")
        assertEquals("Onboarding", launch(3))

        // onboarding ends by storing its flag; the next launch goes straight to the photo screen
        ServiceLocator.INSTANCE.configProvider.putBoolean("is_onboarding_shown", true)
        // The second launch is given no idle time, so the effect screen must already be chosen
        // during setup.
        assertEquals("Effect", launch(0))
        val events = trackedEvents()
        // Counts cover both launches, so each event must be reported on the first launch only and
        // not again on the second.
        assertEquals(1, events.count { it == "first_launch" })
        assertEquals(1, events.count { it == "ab_test_started" })
    }
}

/** Rotated (the activity recreated) before the onboarding is chosen: the new activity still opens it. */
@RunWith(RobolectricTestRunner::class)
class StartRecreatedTest {
    @Test
    fun recreatedDuringTheDelayStillOpensTheOnboarding() {
        FirebaseRemoteConfig.setServerValue("ab_test_onboarding_android", "video")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // One second is shorter than the three seconds the first test waits for the onboarding, so
        // the recreation happens before it is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.recreate()
        step { controller.get().supportFragmentManager.findFragmentById(R.id.content)?.tag == "Onboarding" }
    }
}

/** Backgrounded while the delay runs out: the onboarding shows once the user returns. */
@RunWith(RobolectricTestRunner::class)
class StartBackgroundedTest {
    @Test
    fun backgroundedDuringTheDelayShowsTheOnboardingOnReturn() {
        FirebaseRemoteConfig.setServerValue("ab_test_onboarding_android", "video")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The activity is stopped before the clock moves, so the three seconds run out while it is
        // in the background; restart and resume then bring it back.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        controller.restart().resume()
        step { controller.get().supportFragmentManager.findFragmentById(R.id.content)?.tag == "Onboarding" }
    }
}
