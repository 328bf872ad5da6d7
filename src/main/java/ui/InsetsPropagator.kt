/*
 * Window-insets listener that passes the same incoming insets to each direct child of a ViewGroup.
 * Every child receives them whether or not an earlier sibling consumed them.
 */
package ui

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

object InsetsPropagator : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        var consumedAtLeastOnce = false
        // Attaching this listener to a view that is not a ViewGroup fails here with a
        // ClassCastException.
        with(view as ViewGroup) {
            (0 until childCount).map { getChildAt(it) }
                .forEachIndexed { i, container ->
                    val resultWindowInsets = container.dispatchApplyWindowInsets(insets)
                    if (resultWindowInsets.isConsumed) {
                        consumedAtLeastOnce = true
                    }
                }
        }
        // If any child consumed the insets, the system window insets are reported consumed upward;
        // otherwise the insets return unchanged.
        return if (consumedAtLeastOnce) {
            insets.consumeSystemWindowInsets()
        } else insets
    }
}
