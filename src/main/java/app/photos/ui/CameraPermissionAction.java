package app.photos.ui;

import app.analytics.events.PressedCameraOnGalleryScreen;
import app.di.ServiceLocator;
import app.ui.util.PermissionRequester;

import g.o;
import g.v.a.a_2;
import g.v.b.i_2;

import permission.result.c_2;

public final class CameraPermissionAction extends i_2 implements a_2 {
    public final GalleryHandler handler;

    @Override
    public Object e() {
        ServiceLocator.instance.getCacheStore().cache(PressedCameraOnGalleryScreen.INSTANCE);
        PhotosFragment photosFragment = this.handler.fragment;
        c_2[] permissions = new c_2[]{c_2.CAMERA, c_2.WRITE_EXTERNAL_STORAGE};
        // The camera view opens only if CameraPermissionResultAction receives true.
        PermissionRequester.requestPermissions(photosFragment, permissions, new CameraPermissionResultAction(photosFragment));
        return o.a;
    }

    public CameraPermissionAction(GalleryHandler handler) {
        super(0);
        this.handler = handler;
    }
}
