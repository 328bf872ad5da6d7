/*
 * Stretches originalBitmap over the whole view, then fits bitmap into the box rectangle, then
 * strokes that box in red on top. The box passes through UtilsKt.scale with the view's width and
 * height before it is drawn.
 */
package com.taltato.animate.ui.live.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.task.core.UtilsKt

class OverlayView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Drawn only while bbox is also set. Assigning this or originalBitmap schedules no redraw on
     * its own; the bbox setter's postInvalidate is what refreshes them.
     */
    var bitmap: Bitmap? = null

    var originalBitmap: Bitmap? = null

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 10f
        style = Paint.Style.STROKE
        color = Color.RED
    }

    var bbox: RectF? = null
        set(value) {
            field = value
            // postInvalidate lets the box be set from a non-UI thread. Null hides both the outline
            // and the boxed bitmap.
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)


        if (canvas == null) {
            return
        }

        val boxRect = bbox?.let { UtilsKt.scale(it, width.toFloat(), height.toFloat()) }

        originalBitmap?.let {
            // Drawn first so the boxed bitmap and the outline land on top. Rect(0, 0, width,
            // height) stretches it to the view whatever its aspect ratio.
            canvas.drawBitmap(it, null, Rect(0, 0, width, height), bitmapPaint)
        }
        bitmap?.let { bmp ->
            boxRect?.let {
                val count = canvas.save()
                try {
                    canvas.drawBitmap(bmp, null, it, bitmapPaint)
                } finally {
                    canvas.restoreToCount(count)
                }

            }
        }

        bbox?.let {
            canvas.drawRect(UtilsKt.scale(it, width.toFloat(), height.toFloat()), boxPaint)
        }


    }
}
