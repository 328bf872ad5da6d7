/*
 * Fake drags a page slider in step with a value animator, turning each change in animated pixel
 * offset into a drag. Offset and page live in shared Ref holders, and the drag restarts at each
 * page boundary.
 */
package app.onboarding.ui

import android.animation.ValueAnimator
import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView
import kotlin.jvm.internal.Ref

class SliderAnimatorListener(
    val animator: ValueAnimator,
    private val lastOffset: Ref.IntRef,
    private val lastPage: Ref.IntRef,
    private val view: StaticOnboardingView,
    addToPosition: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (!view.binding.slider.isFakeDragging) return

        val offset = animator.animatedValue as Int
        // Example: offset 300 to 340 drags by -40; with width 1000 both are page 0.
        val value = Math.abs(offset - lastOffset.element)
        view.binding.slider.fakeDragBy(-value.toFloat())

        lastOffset.element = offset
        val page = offset.toFloat() / view.binding.slider.getWidth()
        // Restart the drag whenever the animation crosses into another page
        if (page.toInt() != lastPage.element) {
            view.binding.slider.endFakeDrag()
            view.binding.slider.beginFakeDrag()
            lastPage.element = page.toInt()
        }
    }
}
