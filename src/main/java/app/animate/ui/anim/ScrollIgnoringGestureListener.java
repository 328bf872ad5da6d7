/*
 * Gesture listener that reports every scroll as handled, throwing if either motion event is null.
 * It leaves all other gestures to the default SimpleOnGestureListener behavior.
 */
package app.animate.ui.anim;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollIgnoringGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e1, "e1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e2, "e2");
        return true;
    }
}
