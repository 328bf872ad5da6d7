/*
 * Runs when the camera is pressed on the gallery screen. It logs the press through the screen
 * tracker, then requests camera and external-storage write permissions for the handler's fragment.
 * The outcome goes to CameraPermissionResultAction, which opens the camera screen only when access
 * is granted.
 */
package app.photos.ui;

import app.analytics.events.PressedCameraOnGalleryScreen;
import app.di.ServiceLocator;
import app.ui.util.PermissionRequester;

import com.afollestad.assent.Permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionAction extends Lambda<Unit> implements Function0<Unit> {
    public final GalleryHandler handler;

    @Override
    public Unit invoke() {
        ServiceLocator.INSTANCE.getScreenTracker().trackEvent(PressedCameraOnGalleryScreen.INSTANCE);
        PhotosFragment photosFragment = this.handler.fragment;
        // Both permissions are requested together, and the result callback receives a single
        // granted flag.
        Permission[] permissions = new Permission[]{Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequester.requestPermissions(photosFragment, permissions, new CameraPermissionResultAction(photosFragment));
        return Unit.INSTANCE;
    }

    public CameraPermissionAction(GalleryHandler handler) {
        super(0);
        this.handler = handler;
    }
}
