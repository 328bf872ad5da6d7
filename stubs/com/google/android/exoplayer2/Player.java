// Stand-in for ExoPlayer 2.x (not served): the player interface, with the repeat modes and the
// event listener the app uses. Playback itself is done by SimpleExoPlayer through android.media.MediaPlayer.
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    interface EventListener {
        /** Called when the media cannot be opened or played. */
        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
