/*
 * Touch listener whose one shared instance returns true for all events, so the view it is attached
 * to never handles touches itself.
 */
package app.animate.ui.anim;

import android.view.MotionEvent;
import android.view.View;

public final class SuccessButtonTouchListener implements View.OnTouchListener {

    public static final SuccessButtonTouchListener instance = new SuccessButtonTouchListener();


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
