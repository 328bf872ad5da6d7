/*
 * Hosts the onboarding pages in a view driven by a Moxy presenter through the
 * StaticOnboardingMvpView callbacks, while the fragment also listens to that view as its
 * OnboardingListener. The binding exists only from onViewCreated to onDestroyView, so setupPages
 * and showOnboarding must arrive while the view is alive. On finish it stores that onboarding was
 * shown and replaces the navigation stack with the photo and subscription screens.
 */
package app.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di.PhotoFragmentFactory
import app.di.ServiceLocator
import app.di.SubscriptionFragmentFactory
import app.onboarding.model.OnboardingPage
import app.ui.base.BaseFragment
import app.ui.util.fadeIn
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.taltato.animate.R
import app.ui.binding.StaticOnboardingBinding
import com.taltato.animate.ui.onboarding2.presenter.StaticOnboardingPresenter
import moxy.ktx.moxyPresenter

class OnboardingFragment : BaseFragment(),
    StaticOnboardingMvpView, OnboardingListener {

    /**
     * moxyPresenter keeps one presenter across configuration changes, so createPresenter runs only
     * when no retained instance exists.
     */
    private val presenter: StaticOnboardingPresenter by moxyPresenter { createPresenter() }
    private var binding: StaticOnboardingBinding? = null

    override fun showAnimation() {
        // Goes through the presenter's view state, which dispatches showOnboarding back to this
        // fragment.
        presenter.viewState.showOnboarding()
    }

    override fun start() {
    }

    override fun finish() {
        val binding = requireNotNull(this.binding)
        // Detaching the listener first stops further callbacks from the view reaching a fragment
        // that is navigating away.
        binding.onboardingView.onboardingListener = null

        presenter.preferencesManager.putBoolean("is_onboarding_shown", true)

        // newRootChain clears the back stack and pushes both screens in order, so Subscription
        // sits on top of Effect and going back from it lands on Effect, not onboarding.
        presenter.router.newRootChain(
            FragmentScreen("Effect", fragmentCreator = PhotoFragmentFactory.INSTANCE),
            FragmentScreen("Subscription", fragmentCreator = SubscriptionFragmentFactory<Any, Any>(null))
        )
    }

    override fun setupPages(pages: List<OnboardingPage>) {
        binding!!.onboardingView.setupPages(pages)
    }

    override fun showOnboarding() {
        binding!!.onboardingView.fadeIn {
            binding!!.onboardingView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding2, null)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = StaticOnboardingBinding.bind(view)
        this.binding = binding

        // Registers this fragment for the view's start and finish callbacks; finish clears it
        // again.
        binding.onboardingView.onboardingListener = this

        // Keeps the onboarding content above the system navigation bar
        binding.onboardingView.setOnApplyWindowInsetsListener { _, insets ->

            val params = this.binding!!.onboardingView.layoutParams as FrameLayout.LayoutParams
            // With a 48 px navigation bar the bottom margin becomes 48, lifting the pages above
            // the bar.
            params.bottomMargin = insets.systemWindowInsetBottom
            return@setOnApplyWindowInsetsListener insets.consumeSystemWindowInsets()
        }
        // Asks for a fresh inset pass so the listener runs even if insets were dispatched before
        // it was set.
        binding.onboardingView.requestApplyInsets()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later call that uses binding!! fails until onViewCreated runs again.
        binding = null
    }

    override fun releaseViews() {
    }

    override fun handleBack(): Boolean {
        presenter.router.exit()
        // Returning true marks the back press as handled here.
        return true
    }

    private fun createPresenter(): StaticOnboardingPresenter {
        val router = ServiceLocator.INSTANCE.router
        val preferencesManager = ServiceLocator.INSTANCE.configProvider
        val context = requireContext()
        return StaticOnboardingPresenter(
            router,
            preferencesManager,
            context,
        )
    }

    companion object
}
