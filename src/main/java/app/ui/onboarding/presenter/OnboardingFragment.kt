/*
 * Runs the onboarding screen: it inflates and binds the layout, registers itself as the onboarding
 * view's listener and lets BottomInsetsListener set the view's bottom margin. The Moxy presenter
 * supplies the router and preferences, and showAnimation reaches showOnboarding through the
 * presenter's view state. binding is set only between onViewCreated and onDestroyView, so every
 * binding!! call must happen in that window.
 */
package app.ui.onboarding.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di.PhotoFragmentFactory
import app.di.ServiceLocator
import app.di.SubscriptionFragmentFactory
import app.ui.base.BaseFragment
import app.ui.binding.OnboardingBinding
import app.ui.onboarding.model.OnboardingPage
import app.ui.util.fadeIn
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.taltato.animate.R
import com.taltato.animate.ui.onboarding.presenter.OnboardingPresenter
import moxy.ktx.moxyPresenter

class OnboardingFragment : BaseFragment(), OnboardingMvpView, OnboardingControl {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent the container's layout params are not applied; the root must be a
        // FrameLayout for the cast in onViewCreated.
        return inflater.inflate(R.layout.fragment_onboarding, null)
    }

    var binding: OnboardingBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OnboardingBinding.bind(view as FrameLayout)
        binding!!.onboardingView.onboardingListener = this

        binding!!.onboardingView.setOnApplyWindowInsetsListener(BottomInsetsListener(this))
        // Asks for insets right away so the listener sets the bottom margin.
        binding!!.onboardingView.requestApplyInsets()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    val presenter by moxyPresenter {
        OnboardingPresenter(
            ServiceLocator.INSTANCE.router,
            ServiceLocator.INSTANCE.configProvider,
            requireContext()
        )
    }

    override fun showAnimation() {
        presenter.viewState.showOnboarding()
    }

    override fun setupPages(pages: List<OnboardingPage>) {
        binding!!.onboardingView.setupPages(pages)
    }

    /**
     * Always reports back as handled after calling exit() on the router.
     */
    override fun handleBack(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun start() {}

    override fun finish() {
        // Detaches this fragment so the view stops calling back into it once navigation starts.
        binding!!.onboardingView.onboardingListener = null
        presenter.preferencesManager.putBoolean("is_onboarding_shown", true)
        // Cicerone's newRootChain clears the stack, makes Effect the root and opens Subscription
        // on top of it.
        presenter.router.newRootChain(
            FragmentScreen("Effect", fragmentCreator = PhotoFragmentFactory.INSTANCE),
            FragmentScreen("Subscription", fragmentCreator = SubscriptionFragmentFactory<Any, Any>(null))
        )
    }

    override fun releaseViews() {}

    override fun showOnboarding() {
        binding!!.onboardingView.fadeIn {
            binding!!.onboardingView.visibility = View.VISIBLE
        }
    }

    companion object
}
