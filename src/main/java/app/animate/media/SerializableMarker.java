package app.animate.media;

import java.io.Serializable;

/**
 * Alias for Java's Serializable marker.
 */
public interface SerializableMarker extends Serializable {
}
