/*
 * Lists the external-storage read and write permissions the gallery asks for before showing
 * photos.
 */
package app.photos.ui;

import com.afollestad.assent.Permission;

public final class GalleryPermissions {
    public static final Permission[] REQUIRED_PERMISSIONS = {Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
}
