/*
 * Re-encodes one video with a watermark bitmap drawn on every frame, as a coroutine body. Output
 * goes to a new, uniquely named file in the app's files directory, and the input frame size is
 * kept. Frames pass through the watermark renderer and drawer defined in VideoProcessing. The
 * outcome reaches the caller only through onResult, as the output path or null, and the body
 * blocks until the transcoding future completes.
 */
package app.animate.media;

import android.graphics.Bitmap;
import android.view.Surface;

import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.resize.MultiResizer;
import com.otaliastudios.transcoder.resize.PassThroughResizer;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;

import framerenderer.FrameDrawer;
import framerenderer.FrameRenderer;
import framerenderer.FrameRendererFactory;
import framerenderer.FrameTranscoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Future;

@DebugMetadata(
        c = "com.taltato.animate.util.VideoProcessing$process$3",
        f = "VideoProcessing.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoProcessing processor;
    public final String videoPath;
    // Passed unchanged to every renderer and drawer the factory creates.
    public final Bitmap watermark;
    public final Function1 onProgress;
    public final Function1 onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            File filesDir = processor.context.getFilesDir();
            // The UUID keeps each output name distinct between runs.
            File outputFile = new File(filesDir, "processed-wtm-" + UUID.randomUUID() + ".mp4");

            String outputPath = outputFile.toString();

            FrameTranscoder builder = new FrameTranscoder(
                    outputPath
            );

            // Unlike the job in ProcessManagerCoroutine, a single source is added here, without a
            // track type.
            builder.addDataSource(videoPath);

            // PassThroughResizer keeps the input frame size, so the watermark scale follows the
            // input width.
            PassThroughResizer resizer = new PassThroughResizer();
            MultiResizer resizers = new MultiResizer();
            resizers.addResizer(resizer);

            DefaultVideoStrategy.Builder videoConfig = new DefaultVideoStrategy.Builder(resizers);
            // Uses the same encoding settings as the manager job: 30 fps, a key frame every 3
            // seconds and H.264.
            videoConfig.frameRate(30);
            // Long.MIN_VALUE is passed as the value for the bitRate.
            videoConfig.bitRate(Long.MIN_VALUE);
            videoConfig.keyFrameInterval(3.0F);
            videoConfig.mimeType("video/avc");
            builder.setVideoTrackStrategy(videoConfig.build());
            builder.setRendererFactory(new FrameRendererFactory() {
                @Override
                public FrameRenderer create(Surface surface) {
                    Intrinsics.checkNotNullParameter(surface, "surface");
                    // Each renderer gets the target surface and the shared watermark, and sets up
                    // its own EGL context in its constructor.
                    return new VideoProcessing.WatermarkRenderer(surface, watermark);
                }

                @Override
                public FrameDrawer createDrawer() {
                    return new VideoProcessing.WatermarkDrawer(watermark);
                }
            });
            builder.setListener(new TranscoderListener() {
                @Override
                public void onTranscodeFailed(Throwable exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    // Failure and cancellation are both reported as null.
                    onResult.invoke(null);
                }

                @Override
                public void onTranscodeCanceled() {
                    onResult.invoke(null);
                }

                @Override
                public void onTranscodeCompleted(int trackStatus) {
                    onResult.invoke(outputFile.toString());
                }

                @Override
                public void onTranscodeProgress(double progress) {
                    onProgress.invoke(progress);
                }
            });

            // Unlike the manager job, the future is not stored on any object and is used directly.
            Future<Void> future = builder.transcode();

            // Blocks until transcoding ends, and exceptions from get pass through rethrow
            // unchanged.
            future.get();

            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ProcessVideoCoroutine(VideoProcessing processor, String videoPath, Bitmap watermark, Function1 onProgress, Function1 onResult, Continuation completion) {
        super(2, completion);
        this.processor = processor;
        this.videoPath = videoPath;
        this.watermark = watermark;
        this.onProgress = onProgress;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies the captured values into a fresh instance bound to the new completion.
        ProcessVideoCoroutine coroutine = new ProcessVideoCoroutine(processor, videoPath, watermark, onProgress, onResult, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body at once. It never suspends, so it returns Unit once the transcoding future
        // completes normally.
        return ((ProcessVideoCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
