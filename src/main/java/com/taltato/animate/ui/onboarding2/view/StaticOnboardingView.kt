/*
 * Drives a non-swipeable pager of static onboarding pages that share one title view. setupPages
 * loads the pages into the list the adapter already holds and reports the first screen.
 * goToNextPage either closes the flow on the last page or animates the slider forward through
 * SliderAnimatorListener. updateTitleOnScroll swaps and fades the title as the scroll crosses the
 * halfway mark. Events are tagged "static", and every listener created in init receives this view.
 */
package com.taltato.animate.ui.onboarding2.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.analytics.events.OnboardingFinished
import app.analytics.events.OnboardingScreenOpened
import app.di.ServiceLocator
import app.onboarding.OnboardingAdapter
import app.onboarding.listener.PagerProgressTracker
import app.onboarding.model.OnboardingPage
import app.onboarding.model.TextOnboardingPage
import app.onboarding.ui.OnboardingListener
import app.onboarding.ui.OnboardingAnimatorListener
import app.onboarding.ui.OnboardingClickListener
import app.onboarding.ui.OnboardingInterpolatorProvider
import app.onboarding.ui.OnboardingPageChangeListener
import app.onboarding.ui.OnboardingPageScrollListener
import app.onboarding.ui.PageScrollFunction
import app.onboarding.ui.SliderAnimatorListener
import app.telemetry.records.RangeUtils
import app.ui.binding.StaticOnboardingPagerBinding
import com.taltato.animate.R
import kotlin.jvm.internal.Ref

class StaticOnboardingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {
    /**
     * Assigned in init, so it is always initialized once the view exists. The companion also
     * exposes it as the JVM static getBinding.
     */
    lateinit var binding: StaticOnboardingPagerBinding

    /**
     * Created lazily on the first animated step, not at construction.
     */
    private val fastOutSlowIn by lazy(OnboardingInterpolatorProvider(this))

    /**
     * Built around a PageScrollFunction for this view and the value 1.
     */
    @JvmField val progressTracker = PagerProgressTracker(PageScrollFunction(this), 1)

    /**
     * The adapter keeps a reference to this exact list, so the list must be edited in place, never
     * reassigned.
     */
    private val pages = ArrayList<OnboardingPage>()

    /**
     * Told finish() when the flow ends and start() whenever a forward animation begins. It may be
     * null, in which case nothing is told.
     */
    var onboardingListener: OnboardingListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated detached, then added by hand; the same root is then given to bind.
        val view = inflater.inflate(R.layout.view_onboarding2, this, false)
        addView(view)
        binding = StaticOnboardingPagerBinding.bind(view)
        with(binding) {
            slider.apply {
                adapter = OnboardingAdapter(pages)
                setPageTransformer(OnboardingPageScrollListener(this@StaticOnboardingView))
                registerOnPageChangeCallback(OnboardingPageChangeListener(this@StaticOnboardingView))
            }
            pageIndicator.setViewPager2(slider)
            // User swipes are disabled; the pager moves only under code control.
            slider.isUserInputEnabled = false
            nextButton.setOnClickListener(OnboardingClickListener(this@StaticOnboardingView))
        }

    }


    fun setupPages(pages: List<OnboardingPage>) {
        // Refilling the shared list, rather than swapping it, is what lets notifyDataSetChanged
        // show the new pages.
        this.pages.clear()
        this.pages.addAll(pages)
        binding.slider.adapter?.notifyDataSetChanged()
        // With no pages, no event is sent and the title keeps its current text.
        if (this.pages.isNotEmpty()) {
            // The opening screen is reported as 1, making screen numbers one-based.
            ServiceLocator.INSTANCE.screenTracker.trackEvent(OnboardingScreenOpened(1, "static"))
            this.pages[0].let {
                if (it is TextOnboardingPage) {
                    binding.textTitle.text = it.label
                }
            }
        }
    }


    companion object {
        @JvmStatic @JvmName("getBinding")
        fun StaticOnboardingView.bindingOf(): StaticOnboardingPagerBinding = binding
        @JvmStatic
        fun StaticOnboardingView.goToNextPage() {

            // Holds on the last page, for example currentItem 4 of 5 pages. It also holds for an
            // empty list, so a tap then ends the flow.
            if ((binding.slider.currentItem + 1) >= pages.size) {
                ServiceLocator.INSTANCE.screenTracker.trackEvent(OnboardingFinished.INSTANCE)
                onboardingListener?.finish()
            } else {

                // avoid scroll if animation`s still playing
                var isStartAnimation = true
                // If this branch is taken, this tap sends no screen event and does not call
                // onboardingListener.start.
                if (binding.slider.isFakeDragging) {
                    isStartAnimation = false
                } else {
                    val currentPosition = binding.slider.currentItem
                    // Here currentItem + 1 < pages.size, so the modulo is a no-op and the step is
                    // always 1. For example, item 1 of 4 gives (2 % 4) - 1 = 1.
                    val addToPosition =
                        ((currentPosition + 1) % pages.size) - currentPosition
                    // The end value is the slider width in pixels times the step.
                    ValueAnimator.ofInt(0, binding.slider.width * addToPosition).apply {
                        // mutable state shared with the update listener between frames
                        val previousValue = Ref.IntRef()
                        previousValue.element = 0
                        val previousAddedToPosition = Ref.IntRef()
                        previousAddedToPosition.element = 0
                        addListener(
                            OnboardingAnimatorListener(
                                this@goToNextPage,
                                addToPosition
                            )
                        )
                        addUpdateListener(
                            SliderAnimatorListener(
                                this,
                                previousValue,
                                previousAddedToPosition,
                                this@goToNextPage,
                                addToPosition
                            )
                        )
                        // A one-page step takes 500 ms; any other step takes 800 ms.
                        duration = if (addToPosition == 1) 500 else 800
                        interpolator = fastOutSlowIn
                        start()
                    }
                }
                if (isStartAnimation) {
                    // currentItem is the page being left, counted from 0, so adding 2 gives the
                    // one-based number of the page being entered: leaving item 1 reports 3.
                    ServiceLocator.INSTANCE.screenTracker.trackEvent(
                        OnboardingScreenOpened(
                            binding.slider.currentItem + 2,
                            "static"
                        )
                    )
                    onboardingListener?.start()
                }
            }
        }

        @JvmStatic
        fun StaticOnboardingView.updateTitleOnScroll(
            prevPosition: Int,
            position: Int,
            positionOffset: Float
        ) {
            // prevPosition and position index straight into pages and must be in range. Up to 0.5
            // the old page's label is shown, past it the new page's. Pages that are not
            // TextOnboardingPage keep the current text but still get the alpha and shift.
            if (positionOffset <= 0.5f) {
                val prevPage = pages[prevPosition]
                if (prevPage is TextOnboardingPage) {
                    binding.textTitle.text = prevPage.label
                }
                // Scaled by 2 then clamped, so alpha falls from 1 to 0 over the first half.
                val offset = RangeUtils.clamp(0f..1f, positionOffset * 2f)
                binding.textTitle.alpha = 1f - offset
                // Example: positionOffset 0.4 gives offset 0.8, so alpha 0.2 and a shift of 0.8
                // background widths to the left.
                binding.textTitle.translationX = -binding.background.width * offset
            } else {
                val nextPage = pages[position]
                if (nextPage is TextOnboardingPage) {
                    binding.textTitle.text = nextPage.label
                }
                // Mirrors the first half from 0.5, reaching full alpha and zero shift at 1.
                val offset = RangeUtils.clamp(0f..1f, (positionOffset - 0.5f) * 2f)
                binding.textTitle.alpha = offset
                // Example: positionOffset 0.9 gives offset 0.8, so alpha 0.8 and the title 0.2
                // widths right of its resting place.
                binding.textTitle.translationX = binding.background.width * (1f - offset)
            }

        }
    }
}
