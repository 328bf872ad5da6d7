/*
 * Draws a circular progress indicator: a solid outer disc, a faint stroked inner ring, an optional
 * tinted logo in the centre, and a rounded arc that sweeps clockwise from the top. Callers pass
 * percentages to setProgress or setInitialProgress. Each of these builds an ObjectAnimator that
 * drives progressValue, a 0–1 fraction, through setProgressValue, which redraws the view and
 * reports the percentage to actionListener. All geometry comes from the fixed default radii in
 * onSizeChanged, so radii and arc bounds stay zero until the first layout. Only the latest
 * progress animation is kept in valueAnimator, and starting a new one first ends the previous one.
 */
package com.taltato.animate.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import app.di.ThemeAttributes
import app.animate.ui.anim.ProgressArcEndListener
import app.animate.ui.anim.ProgressArcListener
import app.animate.ui.anim.ProgressCollapseListener
import app.animate.ui.anim.ProgressStrokeListener
import app.shared.android.view.ext.util.dp
import com.taltato.animate.R
import kotlin.math.min

class AnimatedCircularProgress(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {

    /**
     * onProgressChanged receives a percentage from 0 to 100 on each animation frame.
     */
    interface ProgressListener {
        fun onProgressChanged(value: Float)
        fun onCompleted()
    }

    @JvmField var arcBounds: RectF = RectF()
    @JvmField var centerX = 0.0f
    @JvmField var centerY = 0.0f
    var arcStartX = 0f
    var arcRange = 0f
    var arcStep = 0f
    var sweepAngle = 0f
    var maxSweepAngle = 360f
    var cameraView: View? = null
    var attachedView: View? = null
    var logoBitmap: Bitmap? = null
    var actionListener: ProgressListener? = null
    /**
     * Last requested target as a 0–1 fraction; setProgress(75f) stores 0.75.
     */
    var progressFraction = 0.0f


    private var valueAnimator: ObjectAnimator? = null
    /**
     * Fraction currently drawn; the arc sweeps progressValue * 360 degrees, so 0.25 draws a
     * quarter circle.
     */
    private var progressValue = 0.0f
    private var initialDuration = 10000L
    private var progressDuration = 500L
    @JvmField val firstCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val innerArcBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField var progressStrokeWidth = 4f.dp
    @JvmField var circleStrokeWidth = 12f.dp
    /**
     * Canvas angles grow clockwise from the 3 o'clock position, so 270 degrees is the top of the
     * circle.
     */
    private val startAngle = 270f
    val progressAnimator: ValueAnimator

    private var desiredWidth: Int = 0
    private var desiredHeight: Int = 0
    @JvmField var outerRadius: Float = 0f
    @JvmField var defaultOuterRadius: Float = 0f
    @JvmField var defaultInnerRadius: Float = 0f
    @JvmField var defaultLogoRadius: Float = 0f
    @JvmField var innerRadius: Float = 0f

    init {
        // Colours are read from the theme's attribute array by index, each with a fallback when
        // the attribute is unset. The array is recycled once all reads are done.
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, ThemeAttributes.primaryAttributeIds, 0, 0)

        innerArcBackgroundPaint.color = typedArray.getColor(4, 0x00ffffff)
        accentPaint.color = typedArray.getColor(0, 0xFFFF0000.toInt())
        firstCirclePaint.color = typedArray.getColor(1, 0xFFFFFFFF.toInt())
        progressPaint.color = typedArray.getColor(3, context.resources.getColor(R.color.colorOnPrimary))
        // stroke widths from attributes are read but not applied
        typedArray.getDimension(7, circleStrokeWidth)
        typedArray.getDimension(8, progressStrokeWidth)
        defaultOuterRadius = 100f.dp
        defaultInnerRadius = 100f.dp
        defaultLogoRadius = 100f.dp
        logoPaint.alpha = 15
        // Multiplies the logo's colours by the progress colour as it is at init; later
        // setProgressColor calls do not change this tint. With alpha 15 of 255, the logo is drawn
        // faintly.
        logoPaint.colorFilter = LightingColorFilter(progressPaint.color, 0)
        innerArcBackgroundPaint.alpha = 15
        innerArcBackgroundPaint.style = Paint.Style.STROKE
        innerArcBackgroundPaint.strokeWidth = circleStrokeWidth
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressStrokeWidth
        progressPaint.strokeCap = Paint.Cap.ROUND
        desiredWidth = 116.dp
        desiredHeight = 116.dp
        outerRadius = 0f
        innerRadius = 0f
        arcBounds = RectF()
        typedArray.recycle()
        val prepareAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 300
            interpolator = AccelerateInterpolator()
            addUpdateListener(ProgressCollapseListener(this, this@AnimatedCircularProgress))
            addListener(ProgressArcEndListener(this@AnimatedCircularProgress))
        }

        progressAnimator = ValueAnimator.ofFloat(0.0f, 100.0f).apply {
            duration = 2000
            addUpdateListener(ProgressArcListener(this, this@AnimatedCircularProgress))
            addListener(ProgressStrokeListener(this@AnimatedCircularProgress))
        }
    }

    fun setProgress(value: Float) {
        progressFraction = value / 100
        // end() jumps the running animation to its final value, so the new animation starts from
        // the previous target rather than a mid-way value. For example, at 0.3 heading to 0.6,
        // setProgress(90f) snaps to 0.6 and then animates from 0.6 to 0.9 over 500 ms.
        valueAnimator?.end()
        val pendingAnimator = createProgressAnimator(progressFraction, progressDuration)
        pendingAnimator.start()
        valueAnimator = pendingAnimator
    }

    // target of the "progressValue" property animation
    fun setProgressValue(value: Float) {
        progressValue = value
        invalidate()
        // The value is a fraction, so the listener gets a percentage: 0.42 is reported as 42.
        actionListener?.onProgressChanged(value * 100)
    }

    fun createProgressAnimator(target: Float, animationDuration: Long): ObjectAnimator {
        // ObjectAnimator finds setProgressValue by this property name through reflection, so
        // renaming that method stops the animation from updating the view.
        val progressAnimator = ObjectAnimator.ofFloat(this, "progressValue", progressValue, target)
        progressAnimator.duration = animationDuration
        progressAnimator.interpolator = LinearInterpolator()
        progressAnimator.addListener(object : AnimatorListenerAdapter() {
            // Cancel and end both leave progressValue at the target, even for an interrupted
            // animation, without calling invalidate.
            override fun onAnimationCancel(animation: Animator) {
                progressValue = target
            }

            override fun onAnimationEnd(animation: Animator) {
                progressValue = target
            }
        })
        return progressAnimator
    }

    /**
     * UNSPECIFIED keeps the desired size, EXACTLY takes the spec size, and AT_MOST caps it:
     * desired 140 px with AT_MOST 100 gives 100.
     */
    fun resolveMeasureSize(desireSize: Int, measureSpec: Int): Int {
        val mode = View.MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        var result = desireSize
        when (mode) {
            View.MeasureSpec.EXACTLY -> result = size
            View.MeasureSpec.AT_MOST -> result = min(size, desireSize)
        }

        return result
    }

    override fun onDraw(canvas: Canvas) {
        // Both radii are reduced by half the ring stroke. The stroked ring is centred on its
        // radius, so it ends exactly at innerRadius. With both radii at 100 dp and a 12 dp stroke,
        // both circles use radius 94 dp.
        canvas.drawCircle(centerX, centerY, outerRadius - circleStrokeWidth / 2, firstCirclePaint)
        canvas.drawCircle(centerX, centerY, innerRadius - circleStrokeWidth / 2, innerArcBackgroundPaint)
        logoBitmap?.run {
            // The bitmap is centred by subtracting half its own size and is drawn unscaled.
            canvas.drawBitmap(this, centerX - width / 2f, centerY - height / 2f, logoPaint)
        }

        // useCenter false draws an open arc rather than a pie wedge; progressValue 1 gives a full
        // ring.
        canvas.drawArc(arcBounds, startAngle, progressValue * 360f, false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Padding is added around the 116 dp content size before the measure specs are applied.
        val fullWidth = desiredWidth + paddingLeft + paddingRight
        val fullHeight = desiredHeight + paddingTop + paddingBottom
        val widthSize = resolveMeasureSize(fullWidth, widthMeasureSpec)
        val heightSize = resolveMeasureSize(fullHeight, heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        outerRadius = defaultOuterRadius
        innerRadius = defaultInnerRadius
        // The integer division happens first, so an odd width such as 301 px gives a centre of
        // 150.0.
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        // The arc rectangle is inset by half the ring stroke from a circle of defaultLogoRadius.
        // At density 1 with w = h = 300, this spans 56,56 to 244,244. The progress stroke
        // therefore runs along the middle of the inner ring.
        arcBounds.set(centerX - defaultLogoRadius + circleStrokeWidth / 2f, centerY - defaultLogoRadius + circleStrokeWidth / 2f, centerX + defaultLogoRadius - circleStrokeWidth / 2f, centerY + defaultLogoRadius - circleStrokeWidth / 2f)
        // With both default radii at 100 dp, arcRange is 0. For w = 300 at density 1, arcStartX is
        // 50 and arcStep is 0.5.
        arcRange = defaultLogoRadius - defaultInnerRadius
        arcStartX = w / 2.0f - defaultLogoRadius
        arcStep = arcStartX / 100
    }

    fun setFirstCircleColor(color: Int) {
        firstCirclePaint.color = color
        invalidate()
    }

    /**
     * Works like setProgress but animates over initialDuration, 10000 ms instead of 500 ms.
     */
    fun setInitialProgress(value: Float) {
        progressFraction = value / 100
        valueAnimator?.end()
        val pendingAnimator = createProgressAnimator(progressFraction, initialDuration)
        pendingAnimator.start()
        valueAnimator = pendingAnimator
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setSecondCircleColor(color: Int) {
        innerArcBackgroundPaint.color = color
        invalidate()
    }

    /**
     * Changes only the ring's paint; arcBounds and the draw radii keep using circleStrokeWidth.
     */
    fun setSecondCircleWidth(value: Float) {
        innerArcBackgroundPaint.strokeWidth = value
        invalidate()
    }

    /**
     * Stores the bitmap, or clears it on null. No invalidate is made here, so the change shows at
     * the next redraw.
     */
    fun setupLogoBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            logoBitmap = null
            return
        } else {
            logoBitmap = bitmap
        }
    }

}
