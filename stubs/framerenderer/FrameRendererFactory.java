// Stand-in for the transcoder fork's per-frame renderer hook (not in the served
// com.otaliastudios:transcoder): the factory the transcoder asks for the frame renderer.
package framerenderer;

import android.view.Surface;

/**
 * Builds the project's frame renderer: the GL one for a real encoder surface, or the Bitmap one
 * that {@link FrameTranscoder} uses here.
 */
public interface FrameRendererFactory {
    /** The real encoder path: a renderer drawing with GL onto the encoder's input surface. */
    FrameRenderer create(Surface surface);

    /** The host path (no codecs, no GL): a drawer producing each frame as a Bitmap. */
    FrameDrawer createDrawer();
}
