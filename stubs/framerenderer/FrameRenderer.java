// Stand-in for the transcoder fork's per-frame renderer hook (not in the served
// com.otaliastudios:transcoder): the renderer the real encoder path draws each output frame with,
// on the encoder's input surface.
package framerenderer;

/**
 * Draws output frames with GL onto the encoder's input surface; built by
 * {@link FrameRendererFactory#create}.
 */
public interface FrameRenderer {
    /** Draws the frame at the given time and hands it to the encoder. */
    void onFrame(long timeUs);

    /** Frees the GL surface and context. */
    void release();
}
