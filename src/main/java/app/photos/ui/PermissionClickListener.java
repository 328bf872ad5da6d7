/*
 * Click handler that requests the gallery's storage permissions for the handler's fragment and
 * passes a ShowGalleryAction to receive the result.
 */
package app.photos.ui;

import android.view.View;

import app.ui.util.PermissionRequester;

import com.afollestad.assent.Permission;

import java.util.Arrays;

public final class PermissionClickListener implements View.OnClickListener {
    public final GalleryHandler handler;

    @Override
    public final void onClick(View view) {
        PhotosFragment photosFragment = this.handler.fragment;
        Permission[] requiredPermissions = GalleryPermissions.REQUIRED_PERMISSIONS;
        // A copy of the shared array is passed, so the requester cannot alter
        // GalleryPermissions.REQUIRED_PERMISSIONS through it.
        Permission[] permissions = Arrays.copyOf(requiredPermissions, requiredPermissions.length);
        PermissionRequester.requestPermissions(photosFragment, permissions, new ShowGalleryAction(photosFragment));
    }

    public PermissionClickListener(GalleryHandler handler) {
        this.handler = handler;
    }
}
