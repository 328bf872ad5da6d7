/*
 * Hands every child the same incoming window insets, so no child's consumption hides them from
 * later children, then returns them with the system window insets consumed.
 */
package com.taltato.animate.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowInsetFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.dispatchApplyWindowInsets(insets)
        }
        return insets.consumeSystemWindowInsets()
    }
}
