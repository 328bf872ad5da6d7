// Stand-in for ExoPlayer 2.x (not served): builds the player that hands playback to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * The renderers, track selector and load control are MediaPlayer's own work here; DRM is not
     * supported (pass null). MediaPlayer reports its events on the looper of the thread that
     * creates it, or on the main looper, which is what callers pass as looper.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
            DefaultTrackSelector trackSelector, DefaultLoadControl loadControl, Object drmSessionManager,
            Looper looper) {
        return new SimpleExoPlayer(context);
    }
}
