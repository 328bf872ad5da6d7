package app.animate.media;

/**
 * Common view of the photo containers, so either can be handled through its url.
 */
public interface PhotoSource {
    String getPhotoUrl();
}
