/*
 * Reverses the ring growth from an Int 0–100 animator. The inner ring shrinks back while the logo,
 * accent and background fade out and the first circle fades in.
 */
package app.animate.ui.anim

import android.animation.ValueAnimator
import com.taltato.animate.ui.widget.AnimatedCircularProgress

class ProgressCollapseListener(animator: ValueAnimator, private val progress: AnimatedCircularProgress) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    val progressValue = animator.animatedValue as Int
    progress.run {
      val progressFraction = progressValue / 100F
      val reverseFactor = 1 - progressFraction
      innerRadius = defaultInnerRadius + arcRange * reverseFactor
      innerArcBackgroundPaint.alpha = (25 * reverseFactor).toInt()
      logoPaint.alpha = (255 * reverseFactor).toInt()
      accentPaint.alpha = (255 * reverseFactor).toInt()
      firstCirclePaint.alpha = (255 * progressFraction).toInt()

      // Subtracts on every update, so once at or below its default the outer radius keeps
      // shrinking cumulatively.
      if (outerRadius <= defaultOuterRadius) {
        outerRadius -= progressValue * arcStep
      }

      if (innerRadius < defaultInnerRadius) {
        innerRadius = defaultInnerRadius
        outerRadius = defaultOuterRadius
      }
      invalidate()
    }
  }
}
