package app.photos.ui;

import app.di.ServiceLocator;
import app.di.VideoFragmentFactory;

import g.o;
import g.v.a.l_2;
import g.v.b.i_2;

public final class CameraPermissionResultAction extends i_2 implements l_2 {
    public final PhotosFragment fragment;

    @Override
    public Object u(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            c.h.a.a.l_2 authClient = ServiceLocator.instance.getAuthClient();
            PhotosFragment photosFragment = this.fragment;
            // Opens the camera view through the auth client's navigation call.
            c.h.a.a.l_2.d(authClient, new c.h.a.a.n.e_2("CameraView", new VideoFragmentFactory<>(photosFragment)), false, 2, null);
        }
        return o.a;
    }

    public CameraPermissionResultAction(PhotosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
