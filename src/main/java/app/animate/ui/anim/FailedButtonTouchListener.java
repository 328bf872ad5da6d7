/*
 * Touch listener whose shared instance returns true for every event, so each touch is consumed and
 * the view's own touch handling never runs.
 */
package app.animate.ui.anim;

import android.view.MotionEvent;
import android.view.View;

public final class FailedButtonTouchListener implements View.OnTouchListener {

    public static final FailedButtonTouchListener instance = new FailedButtonTouchListener();


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
