/*
 * Runs a subscription paywall screen: it inflates the layout, binds it to MotionBinding, hands
 * click handling to small listener classes, requests offers from the StoreBridge and starts a
 * pulse animation on the next button next to an autoscrolling feature carousel. The flag isYearly
 * is shared state: purchase() reads it to pick a product and an event label, and
 * updateSubscriptionButtons() reads it to style the two plan buttons. The binding exists only
 * between onViewCreated and onDestroyView, so members that use binding!! must be called inside
 * that window. purchase() does nothing until defaultProduct or yearlyProduct has been set.
 */
package app.ui.payment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceLocator
import app.ui.binding.MotionBinding
import app.animate.media.StoreBridge
import app.analytics.events.PressedCloseOnSubScreen
import app.analytics.events.SubscriptionActivating
import app.ui.base.BaseFragment
import app.gallery.adapter2.SpacingDecoration
import app.feature.carousel.FeatureAdapter
import app.feature.carousel.FeatureItem
import app.ui.subscription.model.SubscriptionModel
import com.taltato.animate.R
import com.taltato.animate.ui.subscriptions.presenter.SubscriptionPresenter
import com.taltato.animate.ui.widget.AutoscrollLinearLayoutManager
import app.shared.android.view.ext.util.dp
import com.revenuecat.purchases.Package as PurchasePackage
import com.bumptech.glide.Glide
import moxy.ktx.moxyPresenter

class SubscriptionCardFragment : BaseFragment(), View.OnClickListener, PaymentView {

    companion object{}

    /**
     * Created lazily through moxy; handleBack uses its router to leave the screen.
     */
    val presenter by moxyPresenter {
        SubscriptionPresenter(ServiceLocator.INSTANCE.router)
    }

    @JvmField val purchaseManager: StoreBridge = ServiceLocator.INSTANCE.billing

    /**
     * Starts true, so the yearly product and the "year" label are chosen until the flag changes.
     */
    @JvmField var isYearly = true
    @JvmField var isSelected = false

    /**
     * Nulled in onDestroyView so the fragment does not hold views after they are destroyed.
     */
    @JvmField var binding : MotionBinding? = null

    var defaultProduct: PurchasePackage? = null
    var yearlyProduct: PurchasePackage? = null

    @JvmField var animatorSet : AnimatorSet? = null
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment; it only
     * schedules the delayed animation start.
     */
    @JvmField val handler = Handler()

    /**
     * Lazy because requireContext() needs an attached fragment; it is first read in onViewCreated.
     */
    val layoutManager by lazy {
        AutoscrollLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    /**
     * Nine carousel cards with empty titles, one per onboarding drawable, passed to
     * FeatureAdapter.
     */
    val features by lazy {
        listOf(
            FeatureItem("", R.drawable.onbo1),
            FeatureItem("", R.drawable.onbo2),
            FeatureItem("", R.drawable.onbo3),
            FeatureItem("", R.drawable.onbo4),
            FeatureItem("", R.drawable.onbo5),
            FeatureItem("", R.drawable.onbo6),
            FeatureItem("", R.drawable.onbo7),
            FeatureItem("", R.drawable.onbo8),
            FeatureItem("", R.drawable.onbo9),
        )
    }

    override fun releaseViews() {
    }

    fun purchase(){
        // The yearly product is only used while the yearly plan is chosen, otherwise fall back to the default one
        val product = (if(isYearly)yearlyProduct else null) ?: defaultProduct
        // With neither product set, the method returns before any event is tracked or purchase
        // started.
        product ?: return
        // The label follows isYearly even when the fallback defaultProduct is bought, e.g.
        // isYearly true with yearlyProduct null still logs "year".
        ServiceLocator.INSTANCE.screenTracker.trackEvent(SubscriptionActivating(if(isYearly)"year"else "week"))
        purchaseManager.purchasePackage(requireActivity(), product, PaymentResultHandler(this))
    }

    fun setPrices(weeklyPrice:String?, monthlyPrice:String?) {
        // A null price is replaced by a default string resource inside the same pattern, so the
        // text view is never left empty.
        if (isAdded) {
            binding!!.monthlySubscriptionPrice.text = getString(
                R.string.title_subscription_monthly_price_pattern,
                monthlyPrice ?: getString(R.string.title_subscription_monthly_price)
            )
            binding!!.weeklySubscriptionPrice.text = getString(
                R.string.title_subscription_weekly_price_pattern,
                weeklyPrice ?: getString(R.string.title_subscription_weekly_price)
            )
        }
    }

    fun updateSubscriptionButtons() {
        // When true, the monthly button gets the active background and the next button shows the
        // monthly title; the weekly case mirrors it.
        if (isYearly){
            binding!!.subscriptionMonthlyButton.background = requireContext().getDrawable(
                R.drawable.bg_subscription_active)
            binding!!.subscriptionWeeklyButton.background = requireContext().getDrawable(
                R.drawable.bg_subscription)
            binding!!.nextButton.text = getString(R.string.title_subscription_monthly_button)
        } else{
            binding!!.subscriptionMonthlyButton.background = requireContext().getDrawable(
                R.drawable.bg_subscription)
            binding!!.subscriptionWeeklyButton.background = requireContext().getDrawable(
                R.drawable.bg_subscription_active)
            binding!!.nextButton.text = getString(R.string.title_subscription_weekly_button)
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration play even if the user has turned off
            // haptic feedback.
            R.id.closeBtn->{ view.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
                handleBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = MotionBinding.bind(view)

        binding!!.motionLayout.setTransitionListener(ClearTransitionListener(this))

        // Each listener receives this fragment so it can call back into purchase(), handleBack()
        // and the other members.
        binding!!.closeBtn.setOnClickListener(PaymentClickListener(this))
        binding!!.nextButton.setOnClickListener(OfferClickListener(this))
        binding!!.restoreButton.setOnClickListener(RestorePurchaseClickListener(this))
        binding!!.subscriptionMonthlyButton.setOnClickListener(YearlyOptionClickListener(this))
        binding!!.subscriptionWeeklyButton.setOnClickListener(WeeklyOptionClickListener(this))
        binding!!.termsOfUseButton.setOnClickListener(TermsClickListener(this))
        binding!!.privacyPolicyButton.setOnClickListener(PrivacyClickListener(this))
        // A view keeps one click listener, so this call replaces RestorePurchaseClickListener set
        // above.
        binding!!.restoreButton.setOnClickListener(RestoreClickListener(this))

        Glide.with(binding!!.subscriptionsBackgroundImage).load(R.drawable.bg_subscrptions).centerCrop().into(binding!!.subscriptionsBackgroundImage)

        binding!!.recyclerFeatures.layoutManager = layoutManager
        binding!!.recyclerFeatures.adapter = FeatureAdapter(features)

        binding!!.recyclerFeatures.addItemDecoration(SpacingDecoration(16.dp, 16.dp))
        // Requests the store offers; the handler gets this fragment and a no-op boolean action.
        purchaseManager.fetchPurchaseInfo(OffersLoadedHandler(this, NoOpBooleanAction.INSTANCE))

        val nextButton = binding!!.nextButton
        val nextButtonUnderView1 = binding!!.nextButtonUnderView1
        val nextButtonUnderView2 = binding!!.nextButtonUnderView2

        animatorSet = AnimatorSet()
        val animList = mutableListOf<Animator>()

        // Scales to 1.1 over 400 ms, then repeats once in reverse, so one run lasts 800 ms; the
        // fades take 300 and 500 ms, and playTogether makes the set end at 800 ms.
        val buttonScale = ObjectAnimator.ofPropertyValuesHolder(
            nextButton,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f)
        ).apply {
            duration = 400
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
        }
        animList.add(buttonScale)

        animList.add(ObjectAnimator.ofFloat(nextButtonUnderView1, View.ALPHA, 0f, 1f).setDuration(300L))
        animList.add(ObjectAnimator.ofFloat(nextButtonUnderView2, View.ALPHA, 0f, 1f).setDuration(500L))

        animatorSet?.playTogether(animList)

        // Schedules a second start two seconds after the view is created; onDestroyView removes it
        // if the view goes first.
        handler.postDelayed({
            animatorSet?.start()
        }, 2000)

        binding!!.recyclerFeatures ?: return
        // Links the layout manager to the list so it can scroll the feature cards by itself.
        layoutManager.attachRecyclerView(binding!!.recyclerFeatures)

        // The listener receives this fragment; the set is also started right away, before the
        // delayed post runs.
        animatorSet?.addListener(LoopAnimationListener(this))
        animatorSet?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing every pending callback stops the delayed start from touching the animation
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun setupCard(
        subscriptions: List<SubscriptionModel>,
        activeSubscriptionId: String
    ) {

    }

    /**
     * Logs the close event, then exits through the router; returning true marks the back action as
     * handled.
     */
    override fun handleBack(): Boolean {
        ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedCloseOnSubScreen.INSTANCE)
        presenter.router.exit()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_subscription_card, container, false)
    }


}
