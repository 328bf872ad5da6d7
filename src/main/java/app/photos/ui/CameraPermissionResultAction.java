/*
 * Handles the outcome of the camera permission request made by CameraPermissionAction. When the
 * flag is true, it navigates the app router to a fragment screen keyed "CameraView", built by a
 * VideoFragmentFactory around the gallery fragment. When the flag is false it does nothing.
 */
package app.photos.ui;

import app.di.ServiceLocator;
import app.di.VideoFragmentFactory;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionResultAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PhotosFragment fragment;

    @Override
    public Unit invoke(Boolean granted) {
        if (granted.booleanValue()) {
            Router router = ServiceLocator.INSTANCE.getRouter();
            PhotosFragment photosFragment = this.fragment;
            // Opens the camera view through the router.
            router.navigateTo(FragmentScreen.Companion.invoke("CameraView", true, new VideoFragmentFactory<>(photosFragment)));
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionResultAction(PhotosFragment fragment) {
        // super(1) records that this function takes one argument, the granted flag.
        super(1);
        this.fragment = fragment;
    }
}
