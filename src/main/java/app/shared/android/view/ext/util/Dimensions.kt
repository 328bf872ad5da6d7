package app.shared.android.view.ext.util

import android.content.res.Resources

/** This many density-independent pixels in pixels, at the screen's density. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Truncates toward zero. At density 1.5, 3.dp is 4.5 px, which becomes 4.
 */
val Int.dp: Int
    get() = toFloat().dp.toInt()
