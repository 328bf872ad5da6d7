package app.photos.ui;

import permission.result.c_2;

public final class GalleryPermissions {
    /**
     * Shared array, so callers copy it before handing it out.
     */
    public static final c_2[] REQUIRED_PERMISSIONS = {c_2.READ_EXTERNAL_STORAGE, c_2.WRITE_EXTERNAL_STORAGE};
}
