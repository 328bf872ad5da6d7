/*
 * Makes a RecyclerView scroll forward on its own, one position at a time, with no stopping
 * condition. attachRecyclerView blocks touches and posts autoscrollRunnable. That runnable
 * increments scrollCount and asks the list to smooth-scroll there, and the list calls back into
 * smoothScrollToPosition. The scroller made there posts the runnable again in onStop, so each
 * finished scroll starts the next. The Handler uses the Looper of the thread that created this
 * manager, so the chain runs on that thread.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AutoscrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {


    var recyclerView: RecyclerView? = null
    private val handler = Handler()

    private val touchBlockingListener = TouchBlockingListener()
    /**
     * Position of the last scroll target; the first run targets 1, then 2, 3 and so on, and
     * nothing here bounds it by the adapter's item count.
     */
    var scrollCount = 0
    private val autoscrollRunnable = object : Runnable {
        override fun run() {
            recyclerView?.smoothScrollToPosition(++scrollCount)
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            override fun onStop() {
                mInterimTargetDx = 0
                mInterimTargetDy = 0
                mTargetVector = null
                // continue with the next item once this scroll ends
                handler.post(autoscrollRunnable)
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Delegating to the layout manager makes the direction follow its orientation and
                // reverseLayout.
                return this@AutoscrollLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            // Milliseconds per pixel: at 320 dpi this is 12.5 ms, so a 100 px move takes 1.25 s.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 4000F / displayMetrics.densityDpi.toFloat()
            }
        }

        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Takes the list's touches and starts scrolling it on its own.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnItemTouchListener(touchBlockingListener)
        // Each call adds the listener and posts another runnable, so attaching twice runs two
        // chains of scrolls.
        handler.post(autoscrollRunnable)
    }


    /**
     * Once onInterceptTouchEvent returns true, RecyclerView routes the rest of the gesture to this
     * listener's onTouchEvent. The simple base class leaves that method empty, so neither the
     * items nor the list react to touches.
     */
    class TouchBlockingListener : RecyclerView.SimpleOnItemTouchListener() {

        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            return true // swallow all touches
        }
    }

}
