/*
 * Overlays face boxes on an image and lets the user pick one by tapping. setupBoxes stores
 * rectangles given as fractions of the view size. onDraw and onTouchEvent scale them by the
 * current width and height, so the boxes follow resizes. A tap inside a box selects it and draws
 * it with a translucent red fill under a red outline. Its fractional rectangle is sent to
 * faceSelectorListener only when the selection changes.
 */
package com.taltato.animate.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.animate.ui.anim.BoundsConsumer
import app.shared.android.view.ext.util.dp
import com.taltato.animate.R

open class FaceSelectorView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {
    val boxes = mutableListOf<Box>()
    private val whitePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val redPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedBox: Box? = null
    var faceSelectorListener: BoundsConsumer? = null

    init {
        val strokeWidth: Float = 2f.dp
        with(whitePaint) {
            color = Color.WHITE
            style = Paint.Style.STROKE
            setStrokeWidth(strokeWidth)
        }
        with(redPaint) {
            color = context.getColor(R.color.colorMainRed)
            style = Paint.Style.STROKE
            setStrokeWidth(strokeWidth)
        }
        with(fillPaint) {
            color = context.getColor(R.color.colorMainRed)
            // 20 % opacity: 255 * 0.2 = 51.
            alpha = (255 * 0.2f).toInt()
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (box in boxes) {
            // Box is a data class and RectF compares by value. Any box whose rectangle equals the
            // selected one is therefore highlighted, including duplicates and a matching box from
            // a later setupBoxes call.
            if (selectedBox == box) {
                canvas.drawRect(
                    box.bbox.left * width,
                    box.bbox.top * height,
                    box.bbox.right * width,
                    box.bbox.bottom * height,
                    fillPaint
                )
                // The outline is drawn after the fill, so it stays fully visible on top.
                canvas.drawRect(
                    box.bbox.left * width,
                    box.bbox.top * height,
                    box.bbox.right * width,
                    box.bbox.bottom * height,
                    redPaint
                )
            } else {
                canvas.drawRect(
                    box.bbox.left * width,
                    box.bbox.top * height,
                    box.bbox.right * width,
                    box.bbox.bottom * height,
                    whitePaint
                )
            }
        }
    }

    /**
     * Every event, including moves and releases, is hit-tested, and the first box in list order
     * that contains the point wins. For example, a bbox spanning 0.1 to 0.5 on a 400 px wide view
     * covers 40 to 200 px.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var clicked: Box? = null
        val px = event.x
        val py = event.y
        for (box in boxes) {
            if (RectF(
                    box.bbox.left * width,
                    box.bbox.top * height,
                    box.bbox.right * width,
                    box.bbox.bottom * height
                ).contains(px, py)
            ) {
                clicked = box
                break
            }
        }

        // Touches outside every box keep the current selection. Returning true consumes the whole
        // gesture, so the view keeps receiving its events.
        clicked?.let {
            if (selectedBox != clicked) {
                // The listener gets the fractional rectangle, not pixel coordinates.
                faceSelectorListener?.accept(it.bbox)
            }
            selectedBox = clicked
        }

        invalidate()
        return true
    }

    fun setupBoxes(rects: Array<RectF>) {
        // The selection is kept across calls and stays highlighted only if an equal rectangle is
        // passed again.
        boxes.clear()
        boxes.addAll(rects.map { Box(it) })
        invalidate()
    }

    data class Box(val bbox: RectF)
}
