/*
 * Receives the morph step's output path and picks the next step, but only while the fragment is
 * still added. A non-null path is stored in AppConfig.userId and read back. It is then handed,
 * with the fragment's watermark bitmap, to a ProcessVideoCoroutine launched on a new
 * VideoProcessing scope. WatermarkProgressListener and WatermarkResultHandler serve as that
 * coroutine's callbacks. A null path instead launches HideLoadingCoroutine on the main dispatcher.
 */
package app.ui.loading;

import android.content.Context;
import android.graphics.Bitmap;

import app.di.AppConfig;
import app.di.ServiceLocator;
import app.animate.media.ProcessVideoCoroutine;
import app.animate.media.VideoProcessing;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Result callback for the morph step; on a path it starts the watermark step, on null it hides the
 * loading indicator.
 */
public final class MorphResultHandler extends Lambda implements Function1 {
    /**
     * Back reference used to reach the fragment; the watermark callbacks reach it through this
     * handler's owner.
     */
    public final ProcessMediaAction owner;

    public MorphResultHandler(ProcessMediaAction processMediaAction) {
        super(1);
        this.owner = processMediaAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object imagePath) {
        String path = (String) imagePath;
        if (this.owner.fragment.isAdded()) {
            if (path != null) {
                // The path goes through the static AppConfig.userId, where other code can read it
                // later. checkNotNull then guards the value read back from it.
                AppConfig.userId = path;
                Context requireContext = this.owner.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A new VideoProcessing is built from the fragment context for each result, and it
                // also acts as the coroutine scope for the launch below.
                VideoProcessing videoProcessing = new VideoProcessing(requireContext);
                String morphedVideoPath = AppConfig.userId;
                Intrinsics.checkNotNull(morphedVideoPath);
                // The watermark must already be set; the non-null check fails otherwise.
                Bitmap watermark = this.owner.fragment.watermark;
                Intrinsics.checkNotNull(watermark);
                WatermarkProgressListener onProgress = new WatermarkProgressListener(this);
                WatermarkResultHandler onResult = new WatermarkResultHandler(this);
                // EmptyCoroutineContext adds nothing, so the VideoProcessing scope's own context
                // decides where the work runs.
                BuildersKt.launch(videoProcessing, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessVideoCoroutine(videoProcessing, morphedVideoPath, watermark, onProgress, onResult, null));
            } else {
                // Hiding runs on the main dispatcher, like the other steps that touch the screen.
                BuildersKt.launch(this.owner.fragment, ServiceLocator.INSTANCE.getDispatchers().mainDispatcher(), CoroutineStart.DEFAULT, new HideLoadingCoroutine(null));
            }
        }
        return Unit.INSTANCE;
    }
}
