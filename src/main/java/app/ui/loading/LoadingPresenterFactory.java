package app.ui.loading;

import android.content.Context;
import android.graphics.RectF;

import app.di.AppConfig;
import app.di.ServiceLocator;
import app.animate.media.FacePhotoContainer;
import app.animate.media.FeatureService;
import app.animate.media.VideoProcessingManager;
import app.animate.media.SerializableMarker;
import com.taltato.animate.ui.gallery.model.VideoModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the VideoProcessingManager for the loading screen from the app context, photo URL, face bounds,
 * input data and feature repository.
 */
public final class LoadingPresenterFactory extends Lambda implements Function0 {
    public static final LoadingPresenterFactory INSTANCE = new LoadingPresenterFactory();

    /**
     * Builds the renderer from global config; the photo URL and the template must be set, or the checks fail.
     */
    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        Context appContext = ServiceLocator.appContext;

        String photoUrl = AppConfig.photoUrl;
        Intrinsics.checkNotNull(photoUrl);

        SerializableMarker storedPhoto = AppConfig.photo;
        // Face bounds are used only when the stored photo is a FacePhotoContainer; otherwise the
        // rectangle is null.
        if (!(storedPhoto instanceof FacePhotoContainer)) {
            storedPhoto = null;
        }
        FacePhotoContainer photo = (FacePhotoContainer) storedPhoto;

        float[] bounds;
        RectF rect;
        if (photo != null && (bounds = photo.boundingBox) != null) {
            // Bounds are read as left, top, right, bottom, so the array needs at least 4 entries.
            rect =
                    new RectF(bounds[0], bounds[1], bounds[2], bounds[3]);
        } else {
            rect = null;
        }
        VideoModel video = AppConfig.template;
        Intrinsics.checkNotNull(video);
        String inputDataJson = video.inputDataJson;

        FeatureService.FeatureRepository repository =
                serviceLocator.getContentLoader();
        return new VideoProcessingManager(appContext, photoUrl, rect, inputDataJson, repository);
    }

    public LoadingPresenterFactory() {
        super(0);
    }
}
