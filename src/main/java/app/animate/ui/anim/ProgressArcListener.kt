/*
 * Drives the circular progress widget from a 0–100 Float. The first half grows both rings outward
 * and fades their backgrounds in. The second half sweeps the arc, fades the logo in and reshapes
 * stroke widths.
 */
package app.animate.ui.anim

import android.animation.ValueAnimator
import com.taltato.animate.ui.widget.AnimatedCircularProgress
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin

class ProgressArcListener(animator: ValueAnimator, private val progress: AnimatedCircularProgress) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    val progressValue = animator.animatedValue as Float
    progress.run {
      progressPaint.alpha = (255 * progressValue / 100).toInt()

      // Values 0–50 map to fraction 0–1. At 25, both radii sit halfway into arcRange and the faint
      // paints reach alpha 12.
      if (progressValue < 50) {
        val progressFraction = progressValue * 2 / 100
        outerRadius = defaultOuterRadius + arcRange * progressFraction
        innerRadius = defaultInnerRadius + arcRange * progressFraction
        firstCirclePaint.alpha = (25 * progressFraction).toInt()
        innerArcBackgroundPaint.alpha = (25 * progressFraction).toInt()
        // Arc bounds are inset by half the stroke width, so the stroke's outer edge lies on
        // innerRadius.
        arcBounds.set(
            centerX - innerRadius + circleStrokeWidth / 2,
            (centerY - innerRadius) + circleStrokeWidth / 2,
            centerX + innerRadius - circleStrokeWidth / 2,
            (centerY + innerRadius) - circleStrokeWidth / 2
        )
      } else {
        val progressFraction = 2 * max(0F, progressValue / 100 - 0.5F)
        // Values 50–100 map to fraction 0–1. The background stroke narrows to progressStrokeWidth
        // at fraction 0.25 (value 62.5) and is back to full width by 0.5. Negative sines are
        // clamped to 0, so it stays full afterwards.
        val innerStrokeWidth = sin(2 * PI * progressFraction).coerceIn(0.0..1.0).toFloat() * (circleStrokeWidth - progressStrokeWidth)
        val strokeWidth = circleStrokeWidth - innerStrokeWidth

        sweepAngle = maxSweepAngle * progressFraction
        logoPaint.alpha = (255 * progressFraction).toInt()
        innerRadius = defaultLogoRadius
        innerArcBackgroundPaint.strokeWidth = strokeWidth
        outerRadius = defaultLogoRadius + (progressFraction * arcStartX)
        firstCirclePaint.alpha = (25 * (1 - progressFraction)).toInt()
        progressPaint.strokeWidth = progressStrokeWidth + (circleStrokeWidth - progressStrokeWidth) * progressFraction
      }
      invalidate()
    }
  }
}
