package app.live.video;

import java.io.Serializable;

/**
 * Empty serializable marker type.
 */
public final class CameraMarker implements Serializable {
    /**
     * Carries no state; equal only by identity.
     */
    public CameraMarker() {
    }
}
