/*
 * Click listener that holds one video view, given at construction, and on each click reads that
 * view's mute mode through getMuteMode.
 */
package app.animate.ui.anim;

import android.view.View;

import com.taltato.animate.ui.widget.RotoscopeVideoView;

public final class RotoscopeClickListener implements View.OnClickListener {

    public final RotoscopeVideoView view;


    public RotoscopeClickListener(RotoscopeVideoView rotoscopeVideoView) {
        this.view = rotoscopeVideoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RotoscopeVideoView rotoscopeVideoView = this.view;
        boolean muteMode = rotoscopeVideoView.getMuteMode();
    }
}
