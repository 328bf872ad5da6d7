package app.ui.util

import android.view.View

/** Fades the view in from transparent; the actions run when the fade starts and when it ends. */
fun View.fadeIn(beforeAnimation: (() -> Unit)? = null, afterAnimation: (() -> Unit)? = null) =
    ViewExtensions.fadeIn(this, beforeAnimation, afterAnimation,
        (if (beforeAnimation == null) 1 else 0) or (if (afterAnimation == null) 2 else 0))

/** Clips the view to an outline rounded by radius on the given corners. */
fun View.clipRounded(radius: Float, corners: CornerSide = CornerSide.ALL) =
    ViewExtensions.clipRounded(this, radius, corners, 0)
