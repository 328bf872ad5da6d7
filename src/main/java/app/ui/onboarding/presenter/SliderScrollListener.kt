package app.ui.onboarding.presenter

import android.animation.ValueAnimator
import com.taltato.animate.ui.onboarding.view.OnboardingView
import com.taltato.animate.ui.onboarding.view.OnboardingView.Companion.bindingOf
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Drags the slider along with the animator's value and restarts the drag
 * whenever the dragged position reaches another page.
 */
class SliderScrollListener(
    private val animator: ValueAnimator,
    private val previousOffset: Ref.IntRef,
    private val lastPage: Ref.IntRef,
    private val view: OnboardingView,
    item: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Does nothing unless the slider reports true from isFakeDragging.
     */
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        if (view.bindingOf().slider.isFakeDragging) {
            val offset = animator.animatedValue as Int
            // Only the size of the step is used; the drag always moves by the negative distance,
            // whatever the direction.
            val diff = abs(offset - previousOffset.element)
            view.bindingOf().slider.fakeDragBy(-diff.toFloat())
            previousOffset.element = offset
            val page =
                (offset.toFloat() / view.bindingOf().slider.width).toInt()
            if (page != lastPage.element) {
                // Entering a new page calls endFakeDrag() then beginFakeDrag() on the slider before recording the page.
                view.bindingOf().slider.endFakeDrag()
                view.bindingOf().slider.beginFakeDrag()
                lastPage.element = page
            }
        }
    }
}
