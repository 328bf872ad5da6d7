package app.photos.ui;

/**
 * Hands the photo screen to its click actions: the gallery permission button and the camera button.
 */
public final class GalleryHandler {
    /**
     * This is a strong reference, so the handler must not outlive the fragment.
     */
    public final PhotosFragment fragment;

    public GalleryHandler(PhotosFragment fragment) {
        this.fragment = fragment;
    }
}
