package app.animate.ui.anim;

import com.taltato.animate.ui.widget.RotoscopeVideoView;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * Playback callback that calls hideController() on the player view, but only while the video view is in mute
 * mode.
 */
public final class RotoscopePlaybackListener implements PlayerControlView.VisibilityListener {

    public final RotoscopeVideoView view;


    public RotoscopePlaybackListener(RotoscopeVideoView rotoscopeVideoView) {
        this.view = rotoscopeVideoView;
    }

    @Override // PlayerControlView.VisibilityListener
    public final void onVisibilityChange(int visibility) {
        RotoscopeVideoView rotoscopeVideoView = this.view;
        if (rotoscopeVideoView.getMuteMode()) {
            RotoscopeVideoView.Companion.getBindingOf(rotoscopeVideoView).playerView.hideController();
        }
    }
}
