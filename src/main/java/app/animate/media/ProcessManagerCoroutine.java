/*
 * Runs one video render job as a coroutine body. It picks a source video, sets up a transcoder to
 * re-encode that video at the manager's size with a custom frame renderer, and then blocks until
 * the transcoding future completes. When no video path is given, it first copies a bundled
 * placeholder clip out of the app assets and uses that instead. The renderer factory reads the
 * manager's bitmap, bounds, points and frames, so these must be set before the transcoder asks for
 * a renderer. Results reach the caller only through the onProgress and onResult callbacks, and the
 * running future is stored in the manager's task field.
 */
package app.animate.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.Surface;

import app.di.ServiceLocator;

import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.common.TrackType;
import com.otaliastudios.transcoder.resize.ExactResizer;
import com.otaliastudios.transcoder.resize.MultiResizer;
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
import kotlin.math.MathKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.Future;

@DebugMetadata(
        c = "com.taltato.animate.util.VideoProcessingManager2$process$3",
        f = "VideoProcessingManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessManagerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoProcessingManager manager;
    public final String videoPath;
    public final String audioPath;
    // Receives each progress value that the transcoder reports.
    public final Function1 onProgress;
    // Receives the output file path on completion, or null when transcoding fails or is canceled.
    public final Function1 onResult;

    @Override
    public final Object invokeSuspend(Object result) {

        try {
            // If the coroutine was resumed with a failure, its exception is thrown here, before
            // any file is touched.
            ResultKt.throwOnFailure(result);

            File filesDir = manager.appContext.getFilesDir();
            // A random UUID in the name gives each run its own output file in app-private storage,
            // so repeated jobs do not overwrite each other.
            final File outputFile = new File(filesDir, "processed-" + UUID.randomUUID() + ".mp4");

            String path = videoPath;

            if (path == null) {
                ServiceLocator deps = ServiceLocator.INSTANCE;
                Context context = ServiceLocator.appContext;

                filesDir = context.getFilesDir();
                final File placeholderFile = new File(filesDir, "placeholder.mp4");

                // Any earlier copy is removed, so the asset is written out afresh for this job.
                if (placeholderFile.exists()) {
                    placeholderFile.delete();
                }

                // copy the bundled placeholder video out of the assets
                // Both streams are closed when the copy ends, whether it finishes or throws.
                try (InputStream input = context.getAssets().open("placeholder.mp4");
                     OutputStream output = new FileOutputStream(placeholderFile)) {
                    Intrinsics.checkNotNullExpressionValue(input, "Deps.appContext.assets.open(name)");
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1. Writing only the bytes
                    // read handles the short last chunk, e.g. a 2500-byte asset is written as
                    // 1024, 1024 and 452.
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                // This is set whether or not the copy above succeeded, because copy errors are
                // caught and do not end the job.
                path = placeholderFile.toString();
            }

            // Both branches leave path non-null, so this check passes.
            Intrinsics.checkNotNullExpressionValue(path, "if (videoPath == null) {\u2026  videoPath\n            }");

            FrameTranscoder builder = new FrameTranscoder(
                    outputFile.toString()
            );

            // Audio and video come from separate sources, and the video track may be the
            // placeholder chosen above.
            builder.addDataSource(TrackType.AUDIO, this.audioPath);
            builder.addDataSource(TrackType.VIDEO, path);
            builder.setVideoRotation(manager.rotation);

            // ExactResizer forces the output to the manager's width and height, whatever the input
            // size or aspect ratio.
            ExactResizer sizeResizer = new ExactResizer(
                    manager.videoWidth,
                    manager.videoHeight
            );

            MultiResizer resizers = new MultiResizer();
            resizers.addResizer(sizeResizer);
            DefaultVideoStrategy.Builder videoConfig = new DefaultVideoStrategy.Builder(resizers);
            // Frame rate 30 is passed through MathKt.roundToInt before it is stored.
            videoConfig.frameRate(MathKt.roundToInt(30.0F));
            // BITRATE_UNKNOWN sets no explicit target bitrate and leaves the choice to the
            // strategy.
            videoConfig.bitRate(DefaultVideoStrategy.BITRATE_UNKNOWN);
            // A key frame every 3 seconds, encoded as H.264 (video/avc).
            videoConfig.keyFrameInterval(3.0F);
            videoConfig.mimeType("video/avc");
            builder.setVideoTrackStrategy(videoConfig.build());

            builder.setRendererFactory(new FrameRendererFactory() {
                @Override
                public FrameRenderer create(Surface surface) {
                    Intrinsics.checkNotNullParameter(surface, "surface");
                    // The renderer draws onto the given surface, using a drawer built from the
                    // current manager state.
                    return new VideoProcessingManager.MorphFrameRenderer(surface, createDrawer());
                }

                @Override
                public FrameDrawer createDrawer() {
                    // Fails with a NullPointerException if the manager's bitmap, bounds, points or
                    // frames are unset. The state is read again each time a drawer is created.
                    Intrinsics.checkNotNull(manager.bitmap);

                    Intrinsics.checkNotNull(manager.bounds);

                    Rect bounds = new Rect();

                    // roundOut widens the float bounds to whole pixels, e.g. a left of 10.2 and a
                    // right of 99.6 become 10 and 100.
                    manager.bounds.roundOut(bounds);

                    Intrinsics.checkNotNull(manager.points);
                    Intrinsics.checkNotNull(manager.frames);

                    return new VideoProcessingManager.MorphFrameDrawer(manager.bitmap, bounds, manager.points, manager.frames);
                }
            });
            builder.setListener(new TranscoderListener() {
                @Override
                public void onTranscodeFailed(Throwable exception) {
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    // Failure and cancellation both report null, and the exception is not
                    // forwarded to the caller.
                    onResult.invoke(null);
                }

                @Override
                public void onTranscodeCanceled() {
                    onResult.invoke(null);
                }

                @Override
                public void onTranscodeCompleted(int trackStatus) {
                    // The output path is sent only here, after the transcoder reports completion.
                    onResult.invoke(outputFile.toString());
                }

                @Override
                public void onTranscodeProgress(double progress) {
                    // The double is boxed to a Double for the untyped callback.
                    onProgress.invoke(progress);
                }
            });

            // The future is kept on the manager, so it can be reached through manager.task while
            // the job runs.
            manager.task = builder.transcode();

            Future<Void> task = manager.task;

            if (task != null) {
                // Blocks this coroutine's thread until transcoding ends. Any exception from get,
                // such as ExecutionException or InterruptedException, is rethrown unchanged by the
                // catch below.
                task.get();
            }

            // The body has no suspension point, so a single invokeSuspend call runs the whole job.
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ProcessManagerCoroutine(
            VideoProcessingManager manager,
            String videoPath,
            String audioPath,
            Function1 onProgress,
            Function1 onResult,
            Continuation completion) {
        // Arity 2 matches the Function2 this lambda implements, and completion is the continuation
        // resumed when the body ends.
        super(2, completion);

        this.manager = manager;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.onProgress = onProgress;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance bound to the given completion and copies the captured values
        // over; the value argument is not used.
        Intrinsics.checkNotNullParameter(completion, "completion");

        ProcessManagerCoroutine coroutine = new ProcessManagerCoroutine(
                manager,
                videoPath,
                audioPath,
                onProgress,
                onResult,
                completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a new instance and runs its body at once, with Unit as the resume value.
        return ((ProcessManagerCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
