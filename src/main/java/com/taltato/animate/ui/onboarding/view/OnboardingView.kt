/*
 * Hosts a pager of onboarding pages that users cannot swipe. setupPages fills the list the adapter
 * was built on. goToNextPage either reports completion on the last page or starts a ValueAnimator
 * whose pixel values go to SliderScrollListener. updateTitleOnScroll cross-fades the shared title
 * as the pager moves. The companion extensions are exposed as JVM static methods that take the
 * view, and every listener built in init is handed this view.
 */
package com.taltato.animate.ui.onboarding.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.analytics.events.OnboardingFinished
import app.analytics.events.OnboardingScreenOpened
import app.di.ServiceLocator
import app.onboarding.adapter.OnboardingPagesAdapter
import app.onboarding.listener.PagerProgressTracker
import app.telemetry.records.RangeUtils
import app.ui.binding.VideoOnboardingPagerBinding
import app.ui.onboarding.model.OnboardingPage
import app.ui.onboarding.model.TextPage
import app.ui.onboarding.presenter.AnimationEndListener
import app.ui.onboarding.presenter.InterpolatorProvider
import app.ui.onboarding.presenter.OnboardingControl
import app.ui.onboarding.presenter.PageChangeListener
import app.ui.onboarding.presenter.PageScrollReference
import app.ui.onboarding.presenter.PageTransformer
import app.ui.onboarding.presenter.SliderScrollListener
import app.ui.onboarding.presenter.ViewClickListener
import com.taltato.animate.R
import kotlin.jvm.internal.Ref

class OnboardingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    /**
     * Bound once in init to the inflated layout, so it is set as soon as construction finishes.
     * Outside code reads it through the getBinding static.
     */
    private lateinit var binding: VideoOnboardingPagerBinding

    /**
     * Built on first access, which happens at the first animated page change.
     */
    private val fastOutSlowIn by lazy(InterpolatorProvider(this))

    @JvmField val progressTracker = PagerProgressTracker(PageScrollReference(this), 0)

    /**
     * The adapter holds this same list instance, so the list is mutated in place rather than
     * replaced.
     */
    private val pages = ArrayList<OnboardingPage>()

    /**
     * Gets finish() after the last page and start() each time a forward animation begins. Null
     * silences both.
     */
    var onboardingListener: OnboardingControl? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, then added explicitly, so the root is both a child here and
        // the view passed to bind.
        val view = inflater.inflate(R.layout.view_onboarding, this, false)
        addView(view)
        binding = VideoOnboardingPagerBinding.bind(view)
        with(binding) {
            slider.apply {
                adapter = OnboardingPagesAdapter(pages)
                setPageTransformer(PageTransformer(this@OnboardingView))
                registerOnPageChangeCallback(PageChangeListener(this@OnboardingView))
            }
            pageIndicator.setViewPager2(slider)
            // Swiping is off, so pages change only programmatically.
            slider.isUserInputEnabled = false
            nextButton.setOnClickListener(ViewClickListener(this@OnboardingView))
        }

    }


    fun setupPages(pages: List<OnboardingPage>) {
        // Clearing and refilling keeps the adapter's list reference valid; notifyDataSetChanged
        // then rebinds every page.
        this.pages.clear()
        this.pages.addAll(pages)
        binding.slider.adapter?.notifyDataSetChanged()
        // An empty list sends no event and leaves the title as it was.
        if (this.pages.isNotEmpty()) {
            ServiceLocator.INSTANCE.screenTracker.trackEvent(OnboardingScreenOpened(1, "video"))
            this.pages[0].let {
                if (it is TextPage) {
                    binding.textTitle.text = it.text
                }
            }
        }
    }


    companion object {
        @JvmStatic @JvmName("getBinding")
        fun OnboardingView.bindingOf(): VideoOnboardingPagerBinding = binding
        @JvmStatic
        fun OnboardingView.goToNextPage() {

            // True on the last page, for example currentItem 2 of 3 pages. It is also true for an
            // empty list, where finish is reported instead of moving.
            if ((binding.slider.currentItem + 1) >= pages.size) {
                ServiceLocator.INSTANCE.screenTracker.trackEvent(OnboardingFinished.INSTANCE)
                onboardingListener?.finish()
            } else {

                // avoid scroll if animation`s still playing
                var isStartAnimation = true
                // When this branch is taken, neither the screen event nor onboardingListener.start
                // fires for this tap.
                if (binding.slider.isFakeDragging) {
                    isStartAnimation = false
                } else {
                    val currentPosition = binding.slider.currentItem
                    // Inside this branch currentItem + 1 is below pages.size, so the modulo leaves
                    // it unchanged and the result is 1. For example, item 0 of 3 gives (1 % 3) - 0
                    // = 1.
                    val addToPosition =
                        ((currentPosition + 1) % pages.size) - currentPosition
                    // Runs from 0 to one slider width in pixels for each page advanced.
                    ValueAnimator.ofInt(0, binding.slider.width * addToPosition).apply {
                        // mutable state shared with the update listener between frames
                        val previousValue = Ref.IntRef()
                        previousValue.element = 0
                        val previousAddedToPosition = Ref.IntRef()
                        previousAddedToPosition.element = 0
                        addListener(
                            AnimationEndListener(
                                this@goToNextPage,
                                addToPosition
                            )
                        )
                        addUpdateListener(
                            SliderScrollListener(
                                this,
                                previousValue,
                                previousAddedToPosition,
                                this@goToNextPage,
                                addToPosition
                            )
                        )
                        // 500 ms for a single-page step, 800 ms otherwise.
                        duration = if (addToPosition == 1) 500 else 800
                        interpolator = fastOutSlowIn
                        start()
                    }
                }
                if (isStartAnimation) {
                    // Adding 2 to the zero-based item being left gives the one-based number of the
                    // next page: leaving item 0 reports 2.
                    ServiceLocator.INSTANCE.screenTracker.trackEvent(
                        OnboardingScreenOpened(
                            binding.slider.currentItem + 2,
                            "video"
                        )
                    )
                    onboardingListener?.start()
                }
            }
        }

        @JvmStatic
        fun OnboardingView.updateTitleOnScroll(prevPosition: Int, position: Int, positionOffset: Float) {
            // Splits the scroll at the halfway point: the first half fades the old title out and
            // the second half fades the new one in. prevPosition and position must be valid
            // indexes into pages. A non-text page leaves the text untouched, but the title still
            // fades and moves.
            if (positionOffset <= 0.5f) {
                val prevPage = pages[prevPosition]
                if (prevPage is TextPage) {
                    binding.textTitle.text = prevPage.text
                }
                // Multiplying by 2 spreads the fade over the first half.
                val offset = RangeUtils.clamp(0f..1f, positionOffset * 2f)
                binding.textTitle.alpha = 1f - offset
                // Example: positionOffset 0.25 gives offset 0.5, so alpha 0.5 and a shift of half
                // the background width to the left. At exactly 0.5 the title is invisible and one
                // full width to the left.
                binding.textTitle.translationX = -binding.background.width * offset
            } else {
                val nextPage = pages[position]
                if (nextPage is TextPage) {
                    binding.textTitle.text = nextPage.text
                }
                // Same scaling as the first half, starting from 0.5: it reaches 1 at 1.
                val offset = RangeUtils.clamp(0f..1f, (positionOffset - 0.5f) * 2f)
                binding.textTitle.alpha = offset
                // Example: positionOffset 0.75 gives offset 0.5, so alpha 0.5 and the title half a
                // width to the right. It reaches its resting place at 1.
                binding.textTitle.translationX = binding.background.width * (1f - offset)
            }

        }
    }
}
