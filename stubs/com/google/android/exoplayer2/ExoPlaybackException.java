// Stand-in for ExoPlayer 2.x (not served): the error handed to Player.EventListener.onPlayerError.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    /** An error while opening or reading the media. */
    public static ExoPlaybackException createForSource(IOException cause) {
        // No type is kept here; ExoPlayer's createForSource sets TYPE_SOURCE.
        return new ExoPlaybackException(cause);
    }
}
