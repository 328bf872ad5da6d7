// Stand-in for ExoPlayer 2.x (not served): android.media.MediaPlayer picks its own decoders, so this
// factory only has to exist for ExoPlayerFactory.newSimpleInstance.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
