/*
 * Hosts the fragment container R.id.content and chooses the first screen when the activity is
 * created. onCreate counts launches in the config provider and reports the first one. It then
 * either opens the "Effect" screen directly or, if onboarding was not yet shown, picks static or
 * video onboarding from an A/B value three seconds later. Navigation runs through a Cicerone
 * AppNavigator that sits in the shared navigator holder only between onResumeFragments and
 * onPause. Back presses go first to the current fragment when it implements BackHandler.
 */
package com.taltato.animate.ui

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.di.VideoOnboardingFragmentFactory
import app.di.PhotoFragmentFactory
import app.di.StaticOnboardingFragmentFactory
import app.di.ServiceLocator
import app.analytics.events.AbTestStarted
import app.analytics.events.FirstLaunch
import ui.InsetsPropagator
import app.nav.BackHandler
import app.ui.payment.SubscriptionCardFragment
import com.taltato.animate.R
import com.taltato.animate.databinding.ActivityMainBinding
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import moxy.MvpAppCompatActivity

class MainActivity : MvpAppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val handler = Handler()
    private val navigator: AppNavigator = object : AppNavigator(this, R.id.content) {
        // Commands are applied synchronously. Pending transactions run at once so findFragmentById
        // sees the new fragment, and an IllegalStateException from either step is caught and not
        // rethrown.
        override fun applyCommands(commands: Array<out Command>) {
            try {
                super.applyCommands(commands)
                supportFragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
            }
        }

        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            // The subscription screen slides up over the screen it is opened from.
            if (nextFragment is SubscriptionCardFragment) {
                // Enter, exit, popEnter and popExit use the same pair, so popping the subscription
                // screen slides it back down.
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_out_down,
                    R.anim.slide_in_up,
                    R.anim.slide_out_down,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.content.setOnApplyWindowInsetsListener(InsetsPropagator)

        with(ServiceLocator.INSTANCE.configProvider) {
            // This runs on every onCreate, including recreations. On the very first launch it
            // reads the default 0 and stores 1.
            putInt("NUMBER_OF_LAUNCHES", getInt("NUMBER_OF_LAUNCHES", 0) + 1)
        }

        // Nothing shown yet: a fresh start, or a recreation before the delayed onboarding was chosen.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val numberOfLaunches = ServiceLocator.INSTANCE.configProvider.getInt("NUMBER_OF_LAUNCHES", 0)
            // The count is read back after the increment, so 1 means no count was stored before
            // this call.
            if (numberOfLaunches == 1) {
                ServiceLocator.INSTANCE.screenTracker.trackEvent(FirstLaunch.INSTANCE)
            }
            val isOnboardingShown = ServiceLocator.INSTANCE.configProvider.getBoolean("is_onboarding_shown", false)
            if (isOnboardingShown) {
                // This is applied through the navigator directly rather than the router, because
                // the navigator is not yet in the holder at this point in onCreate.
                navigator.applyCommands(commands = arrayOf(Forward(FragmentScreen(
                    "Effect", fragmentCreator = PhotoFragmentFactory.INSTANCE
                ))))
            } else {
                // Onboarding is chosen 3000 ms later; onDestroy clears the handler so the callback
                // cannot run on a dead activity. It goes through the router, which holds it while
                // the activity is paused and applies it on resume.
                handler.postDelayed({
                    val abTest = ServiceLocator.INSTANCE.configProvider.getStringOrRemote(
                        "ab_test_onboarding_android", "static",
                        true
                    )
                    // Only the exact value "video" selects video onboarding. "static" and any
                    // other string, such as "vidoe", lead to the static screen and are reported as
                    // "static".
                    val onboarding =
                            if (abTest == "static") {
                                ServiceLocator.INSTANCE.screenTracker.trackEvent(AbTestStarted("static"))
                                FragmentScreen(
                                    "Onboarding2", fragmentCreator = StaticOnboardingFragmentFactory.INSTANCE
                                )
                            } else {
                                if (abTest == "video") {
                                    ServiceLocator.INSTANCE.screenTracker.trackEvent(AbTestStarted("video"))
                                    FragmentScreen(
                                        "Onboarding", fragmentCreator = VideoOnboardingFragmentFactory.INSTANCE
                                    )
                                } else {
                                    ServiceLocator.INSTANCE.screenTracker.trackEvent(AbTestStarted("static"))
                                    FragmentScreen(
                                        "Onboarding2", fragmentCreator = StaticOnboardingFragmentFactory.INSTANCE
                                    )
                                }
                            }
                    ServiceLocator.INSTANCE.router.navigateTo(onboarding)
                }, 3000)
            }
        }
    }

    override fun onPause() {
        val navigatorHolder = ServiceLocator.INSTANCE.navigatorHolder
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        val navigatorHolder = ServiceLocator.INSTANCE.navigatorHolder
        // Attaching in onResumeFragments means held router commands run only once the fragments
        // have resumed.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onBackPressed() {
        val currentFragment = (supportFragmentManager.findFragmentById(R.id.content))
        val backHandler = (currentFragment as? BackHandler)
        // A fragment that returns true consumes the press. A missing fragment, one that is not a
        // BackHandler, or a false result falls through to the default behaviour.
        if (backHandler?.handleBack() == true) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
