/*
 * MediaStore projection: id, file path, size, display name, MIME type, width and height.
 */
package app.animate.media;

public final class MediaStoreColumns {
    public static final String[] COLUMNS = {"_id", "_data", "_size", "_display_name", "mime_type", "width", "height"};
}
