package app.animate.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.Surface;

import app.di.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;

@g.s.k.a.f_2(
        c = "com.taltato.animate.util.VideoProcessingManager2$process$3",
        f = "VideoProcessingManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessManagerCoroutine extends g.s.k.a.j_2 implements g.v.a.p {

    public final MorphingRenderer manager;
    public final String videoPath;
    public final String audioPath;
    public final g.v.a.l_2 onProgress;
    public final g.v.a.l_2 onResult;

    @Override
    public final Object g(Object result) {

        try {
            c.c.a.a.a.g.p.o(result);

            File filesDir = manager.appContext.getFilesDir();
            final File outputFile = new File(filesDir, "processed-" + UUID.randomUUID() + ".mp4");

            String path = videoPath;

            // Without a video path, a bundled placeholder video is copied out of the assets and
            // used as the video track.
            if (path == null) {
                ServiceLocator deps = ServiceLocator.INSTANCE;
                Context context = ServiceLocator.appContext;

                filesDir = context.getFilesDir();
                final File placeholderFile = new File(filesDir, "placeholder.mp4");

                // Any old copy is removed first so the copy below starts from an empty file.
                if (placeholderFile.exists()) {
                    placeholderFile.delete();
                }

                // copy the bundled placeholder video out of the assets
                try {
                    InputStream input = context.getAssets().open("placeholder.mp4");
                    b.f.c.i_2.i(input, "Deps.appContext.assets.open(name)");
                    OutputStream output = new FileOutputStream(placeholderFile);
                    // Copies in 1024-byte chunks until read reports end of stream with -1.
                    byte[] buffer = new byte[1024];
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

                path = placeholderFile.toString();
            }

            b.f.c.i_2.i(path, "if (videoPath == null) {\u2026  videoPath\n            }");

            c.i.c.e_2.b_2 builder = new c.i.c.e_2.b_2(
                    outputFile.toString()
            );

            // Audio comes from audioPath while video comes from the chosen path, muxed into one
            // output.
            builder.a(c.i.c.f.e_2.AUDIO, this.audioPath);
            builder.a(c.i.c.f.e_2.VIDEO, path);
            builder.j = manager.height;

            c.i.c.m.d.a_2 sizeResizer = new c.i.c.m.d.a_2(
                    manager.frameIndex,
                    manager.width
            );

            c.i.c.m.d.a_2 resizers = new c.i.c.m.d.a_2();
            ((List) resizers.b).add(sizeResizer);
            c.i.c.m.b_2.b_3 videoConfig = new c.i.c.m.b_2.b_3(null);
            videoConfig.a = resizers;
            // Frame rate 30 is passed through g.s.j.b_2.x before it is stored.
            videoConfig.c = g.s.j.b_2.x(30.0F);
            videoConfig.b = Long.MIN_VALUE;
            videoConfig.d = 3.0F;
            videoConfig.e = "video/avc";
            videoConfig.f = true;
            builder.h = new c.i.c.m.b_2(videoConfig);

            builder.b = new c.i.c.h.b_2() {
                @Override
                public c.i.c.p.g.b_2 a(Surface surface) {
                    b.f.c.i_2.j(surface, "surface");
                    // The renderer needs bitmap, bounds, points and frames; each is checked
                    // non-null before use.
                    b.f.c.i_2.g(manager.bitmap);

                    b.f.c.i_2.g((Object)manager.bounds);

                    Rect bounds = new Rect();

                    // roundOut widens the float bounds to whole pixels that fully contain them.
                    manager.bounds.roundOut(bounds);

                    b.f.c.i_2.g(manager.points);
                    b.f.c.i_2.g(manager.frames);

                    return new MorphingRenderer.MorphFrameRenderer(surface, manager.bitmap, bounds, manager.points, manager.frames);
                }

                @Override
                public c.i.c.p.g.a_2 b() {
                    return new c.i.c.p.h.c_2();
                }
            };
            builder.e = new c.i.c.d_2() {
                @Override
                public void a(Throwable exception) {
                    b.f.c.i_2.j(exception, "exception");
                    // Failure and cancellation both report null; only completion passes the output
                    // file path.
                    onResult.u(null);
                }

                @Override
                public void b() {
                    onResult.u(null);
                }

                @Override
                public void c(int trackStatus) {
                    onResult.u(outputFile.toString());
                }

                @Override
                public void d(double progress) {
                    onProgress.u(progress);
                }
            };

            // The task is stored on the manager before it is awaited, so the running job is
            // reachable from there while this call blocks.
            manager.task = builder.b();

            Future<Void> task = manager.task;

            // get blocks until the transcode ends and rethrows its failure.
            if (task != null) {
                task.get();
            }

            return g.o.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ProcessManagerCoroutine(
            MorphingRenderer manager,
            String videoPath,
            String audioPath,
            g.v.a.l_2 onProgress,
            g.v.a.l_2 onResult,
            g.s.d_2 c) {
        super(2, c);

        this.manager = manager;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.onProgress = onProgress;
        this.onResult = onResult;
    }

    @Override
    public final g.s.d_2 d(Object value, g.s.d_2 completion) {
        b.f.c.i_2.j(completion, "completion");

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
    public final Object s(Object p1, Object p2) {
        return ((ProcessManagerCoroutine)this.d(p1, (g.s.d_2)p2)).g(g.o.a);
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
