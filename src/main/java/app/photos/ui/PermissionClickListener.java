package app.photos.ui;

import android.view.View;

import app.ui.util.PermissionRequester;

import com.afollestad.assent.Permission;

import java.util.Arrays;

public final class PermissionClickListener implements View.OnClickListener {
    public final GalleryHandler action;

    @Override
    public final void onClick(View view) {
        PhotosFragment photosFragment = this.action.fragment;
        Permission[] requiredPermissions = GalleryPermissions.REQUIRED_PERMISSIONS;
        // Passes a copy so the shared static array is never handed out directly.
        Permission[] permissions = Arrays.copyOf(requiredPermissions, requiredPermissions.length);
        PermissionRequester.requestPermissions(photosFragment, permissions, new ShowGalleryAction(photosFragment));
    }

    public PermissionClickListener(GalleryHandler action) {
        this.action = action;
    }
}
