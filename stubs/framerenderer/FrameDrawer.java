// Stand-in for the transcoder fork's per-frame renderer hook (not in the served
// com.otaliastudios:transcoder): the Bitmap path that FrameTranscoder drives on a host without
// video codecs or GL.
package framerenderer;

import android.graphics.Bitmap;

/**
 * Draws output frames into Bitmaps; built by {@link FrameRendererFactory#createDrawer}.
 */
public interface FrameDrawer {
    /**
     * Returns the next output frame, or null when there is none yet. sourceFrame is the source
     * video's frame at that time (mutable), or null when it cannot be decoded here.
     */
    Bitmap draw(Bitmap sourceFrame);

    /** How many frames the drawer has of its own; used when no source tells the duration. */
    int frameCount();
}
