/*
 * Drives the photo screen's settings sheet and the subscription paywall under Robolectric, and
 * checks the toasts, started activities, shown screens and billing status that each tap leaves.
 * The helpers share one path: tapInSettings opens the sheet from the photo screen and taps an
 * entry, paywall reads the paywall's views once its screen is shown, toast reads the latest toast
 * and subscribed reads the billing status. The first test walks the privacy, restore and
 * subscription entries with no offers loaded. The second sets offers and opens the paywall for a
 * ResultTarget, sees a refused purchase and then a granted one, and finally the entry for a
 * subscribed user.
 */
package app.ui.payment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.di.ServiceLocator
import app.di.SubscriptionFragmentFactory
import app.onboarding.step
import app.photos.ui.EffectScreen
import app.photos.ui.EffectScreen.shown
import app.ui.subscription.sheet.SubscriptionBottomSheet
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.revenuecat.purchases.Purchases
import com.taltato.animate.R
import com.taltato.animate.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Casts whatever screen is shown, so it fails on any other screen and on none; each test calls it
 * only after waiting for the "Subscription" tag.
 */
private val MainActivity.paywall get() = shown() as SubscriptionCardFragment

/** Opens the settings sheet with the photo screen's action button and taps one of its entries. */
private fun MainActivity.tapInSettings(entry: Int): SubscriptionBottomSheet {
    // Taken before the click, so the sheet is looked up in the photo screen's child fragments even
    // while the sheet is up.
    val effect = shown()!!
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the button's 0.5 s debounce
    effect.requireView().findViewById<View>(R.id.actionButton).performClick()
    // Looked up again on each call, because the sheet is committed later and is null until then.
    fun sheet() = effect.childFragmentManager.findFragmentByTag("SubscriptionBottomSheet") as SubscriptionBottomSheet?
    step { sheet()?.view != null }
    // The sheet is returned so a caller can wait for it to leave before opening the next one.
    return sheet()!!.also { it.requireView().findViewById<View>(entry).performClick() }
}

/**
 * Null when no toast has been shown since the last reset.
 */
private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

/**
 * Only a callback that runs before checkStatus returns sets the answer; a later one leaves null,
 * so asserting true or false also checks that the answer comes at once.
 */
private fun subscribed(): Boolean? {
    var answer: Boolean? = null
    ServiceLocator.INSTANCE.billing.checkStatus { answer = it }
    return answer
}

@RunWith(RobolectricTestRunner::class)
class UnpaidSettingsAndPaywallTest {
    @Test
    fun settingsEntriesAndThePaywallWithNoStore() {
        ShadowChoreographer.setPaused(true) // the paywall's carousel scrolls for ever (see OnboardingTest)
        val activity = EffectScreen.start() // the billing stand-in starts unpaid
        val privacy = activity.getString(R.string.link_privacy_policy)
        // Gives the VIEW intent for the privacy link an activity to resolve to, here a browser
        // entry.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(privacy)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val privacySheet = activity.tapInSettings(R.id.privacyPolicyBtn)
        assertEquals(privacy, shadowOf(activity.application).nextStartedActivity?.dataString)
        // Waiting until the sheet is gone keeps the next tapInSettings from finding this old sheet
        // under the same tag.
        step { !privacySheet.isAdded }

        val restoreSheet = activity.tapInSettings(R.id.restore)
        assertEquals(activity.getString(R.string.message_subscription_doesnt_restored), toast())
        step { !restoreSheet.isAdded }

        // unpaid: the Subscription entry opens the paywall over the photo screen
        activity.tapInSettings(R.id.subscription)
        step { activity.shown()?.tag == "Subscription" }
        // With no offers set, opening the paywall leaves the network error toast.
        assertEquals(activity.getString(R.string.error_network_check_internet_connection), toast())
        val binding = activity.paywall.binding!!
        assertEquals("\$4.99 per month", binding.monthlySubscriptionPrice.text.toString())

        // no offers: subscribing loads them again, fails again and buys nothing
        ShadowToast.reset()
        binding.nextButton.performClick()
        assertEquals(activity.getString(R.string.error_network_check_internet_connection), toast())
        binding.restoreButton.performClick()
        assertEquals(activity.getString(R.string.message_subscription_doesnt_restored), toast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After half a second the paywall is still shown: neither button closed it.
        assertEquals("Subscription", activity.shown()?.tag)
        assertEquals(false, subscribed())

        binding.closeBtn.performClick()
        step { activity.shown()?.tag == "Effect" }
    }
}

/** Stands for the screen that opened the paywall (SubscriptionFragmentFactory(this)): records the results. */
class ResultTarget : Fragment() {
    /**
     * The request codes passed to onActivityResult, in the order they came.
     */
    val requestCodes = mutableListOf<Int>()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        requestCodes += requestCode
    }
}

@RunWith(RobolectricTestRunner::class)
class PaywallPurchaseTest {
    @Test
    fun subscribingToLoadedOffersGrantsAndClosesWithResult111() {
        ShadowChoreographer.setPaused(true)
        val activity = EffectScreen.start()
        // The weekly and monthly offers with their prices; the monthly one replaces the $4.99 the
        // first test shows.
        Purchases.setTestOffers(mapOf("\$rc_weekly" to "\$0.99", "\$rc_monthly" to "\$3.99"))
        val target = ResultTarget()
        // commitNow adds the target at once, so it is attached before the paywall is built for it.
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        ServiceLocator.INSTANCE.router.navigateTo(FragmentScreen("Subscription", fragmentCreator = SubscriptionFragmentFactory<Any, Any>(target)))
        step { activity.shown()?.tag == "Subscription" }
        val binding = activity.paywall.binding!!
        assertEquals("\$3.99 per month", binding.monthlySubscriptionPrice.text.toString())
        assertEquals("\$0.99 per week", binding.weeklySubscriptionPrice.text.toString())
        binding.subscriptionWeeklyButton.performClick()
        assertEquals(activity.getString(R.string.title_subscription_weekly_button), binding.nextButton.text.toString())

        // the store refuses the first purchase: nothing granted, the paywall stays
        binding.nextButton.performClick()
        assertEquals(false, subscribed())
        assertEquals(emptyList<Int>(), target.requestCodes)

        Purchases.setTestNextPurchase("animated_unlimited")
        binding.nextButton.performClick()
        // The result reaches the target within the click: exactly one call, with code 111.
        assertEquals(listOf(111), target.requestCodes)
        assertEquals(activity.getString(R.string.message_subscription_successfull_payment), toast())
        step { activity.shown()?.tag == "Effect" }
        assertEquals(true, subscribed())

        // subscribed: the settings' Subscription entry says so instead of opening the paywall
        activity.tapInSettings(R.id.subscription)
        assertEquals(activity.getString(R.string.message_subscription_already_subscribed), toast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Half a second later the photo screen is still shown, so a subscribed user's entry opened
        // no paywall.
        assertEquals("Effect", activity.shown()?.tag)
    }
}
