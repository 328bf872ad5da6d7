// Stand-in for ExoPlayer 2.x (not served): android.media.MediaPlayer selects its own tracks, so this
// selector only has to exist for ExoPlayerFactory.newSimpleInstance.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector() {
    }
}
