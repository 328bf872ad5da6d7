package app.animate.media;

import android.graphics.Bitmap;
import android.view.Surface;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;

@g.s.k.a.f_2(
        c = "com.taltato.animate.util.VideoProcessing$process$3",
        f = "VideoProcessing.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProcessVideoCoroutine extends g.s.k.a.j_2 implements g.v.a.p {

    public final VideoProcessing processor;
    public final String videoPath;
    public final Bitmap watermark;
    public final g.v.a.l_2 onProgress;
    public final g.v.a.l_2 onResult;

    @Override
    public final Object g(Object result) {
        try {
            c.c.a.a.a.g.p.o(result);
            File filesDir = processor.context.getFilesDir();
            // A random UUID keeps each output file name distinct, so earlier results are not
            // overwritten.
            File outputFile = new File(filesDir, "processed-wtm-" + UUID.randomUUID() + ".mp4");

            String outputPath = outputFile.toString();

            c.i.c.e_2.b_2 builder = new c.i.c.e_2.b_2(
                    outputPath
            );

            c.i.c.l.e_2 source = new c.i.c.l.e_2(videoPath);
            // The same source is added to both builder lists.
            builder.c_4.add(source);
            builder.d.add(source);

            c.i.c.m.d.c_2 resizer = new c.i.c.m.d.c_2();
            c.i.c.m.d.a_2 resizers = new c.i.c.m.d.a_2();
            ((List) resizers.b).add(resizer);

            c.i.c.m.b_2.b_3 videoConfig = new c.i.c.m.b_2.b_3(null);
            videoConfig.a = resizers;
            videoConfig.c = 30;
            // Long.MIN_VALUE is passed as the value for field b.
            videoConfig.b = Long.MIN_VALUE;
            videoConfig.d = 3.0F;
            videoConfig.e = "video/avc";
            videoConfig.f = true;
            builder.h = new c.i.c.m.b_2(videoConfig);
            // Every output surface gets its own WatermarkRenderer drawing the same watermark
            // bitmap.
            builder.b = new c.i.c.h.b_2() {
                @Override
                public c.i.c.p.g.b_2 a(Surface surface) {
                    b.f.c.i_2.j(surface, "surface");
                    return new VideoProcessing.WatermarkRenderer(surface, watermark);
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
                    // Failure and cancellation both report null to onResult; only completion
                    // reports the output path.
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

            Future<Void> future = builder.b();

            // Blocks this coroutine's thread until the transcode finishes, so the dispatcher
            // thread is held for the whole job.
            future.get();

            return g.o.a;
        } catch (Throwable throwable) {
            // Any failure, checked or not, propagates unchanged to the caller.
            throw rethrow(throwable);
        }
    }

    public ProcessVideoCoroutine(VideoProcessing processor, String videoPath, Bitmap watermark, g.v.a.l_2 onProgress, g.v.a.l_2 onResult, g.s.d_2 c) {
        super(2, c);
        this.processor = processor;
        this.videoPath = videoPath;
        this.watermark = watermark;
        this.onProgress = onProgress;
        this.onResult = onResult;
    }

    @Override
    public final g.s.d_2 d(Object value, g.s.d_2 completion) {
        b.f.c.i_2.j(completion, "completion");
        ProcessVideoCoroutine coroutine = new ProcessVideoCoroutine(processor, videoPath, watermark, onProgress, onResult, completion);
        return coroutine;
    }

    @Override
    public final Object s(Object p1, Object p2) {
        return ((ProcessVideoCoroutine)this.d(p1, (g.s.d_2)p2)).g(g.o.a);
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
