/*
 * Touch listener whose single shared instance returns true for each event, consuming every touch
 * before the view itself can handle it.
 */
package app.animate.ui.anim;

import android.view.MotionEvent;
import android.view.View;

public final class SavingButtonTouchListener implements View.OnTouchListener {

    public static final SavingButtonTouchListener instance = new SavingButtonTouchListener();


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
