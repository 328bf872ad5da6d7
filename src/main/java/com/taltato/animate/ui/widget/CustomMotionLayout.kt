/*
 * A MotionLayout that first passes every touch event it intercepts to its own onTouchEvent, so
 * transitions track the finger. It takes the gesture away from its children only when the gesture
 * detector, driven by ScrollIgnoringGestureListener, returns true.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import app.animate.ui.anim.ScrollIgnoringGestureListener

class CustomMotionLayout(context: Context, attrs: AttributeSet?) :
    MotionLayout(context, attrs, 0) {
    val gestureListener by lazy { ScrollIgnoringGestureListener() }
    /**
     * Created lazily on the first intercepted event.
     */
    private val gestureDetector: GestureDetector by lazy { GestureDetector(context, gestureListener) }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        onTouchEvent(event)
        return gestureDetector.onTouchEvent(event)
    }
}
