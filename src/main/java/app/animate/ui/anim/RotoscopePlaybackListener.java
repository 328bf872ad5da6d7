package app.animate.ui.anim;

import com.taltato.animate.ui.widget.RotoscopeVideoView;

import c.c.a.d.d1.f_2;

/**
 * Playback callback that calls d() on the player view, but only while the video view is in mute
 * mode.
 */
public final class RotoscopePlaybackListener implements f_2.d_2 {

    public final RotoscopeVideoView view;


    public RotoscopePlaybackListener(RotoscopeVideoView rotoscopeVideoView) {
        this.view = rotoscopeVideoView;
    }

    @Override // c.c.a.d.d1.f_2.d_2
    public final void a(int i) {
        RotoscopeVideoView rotoscopeVideoView = this.view;
        if (rotoscopeVideoView.muteMode) {
            RotoscopeVideoView.getBindingOf(rotoscopeVideoView).playerView.d();
        }
    }
}
