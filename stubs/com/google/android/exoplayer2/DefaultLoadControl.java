// Stand-in for ExoPlayer 2.x (not served): android.media.MediaPlayer does its own buffering, so this
// load control only has to exist for ExoPlayerFactory.newSimpleInstance.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
    public DefaultLoadControl() {
    }
}
