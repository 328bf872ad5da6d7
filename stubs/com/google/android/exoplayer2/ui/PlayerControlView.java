// Stand-in for ExoPlayer 2.x (not served): only the controller visibility listener that PlayerView
// takes. This stand-in draws no playback controls.
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {
    private PlayerControlView() {
    }

    public interface VisibilityListener {
        /** visibility is View.VISIBLE or View.GONE. */
        void onVisibilityChange(int visibility);
    }
}
