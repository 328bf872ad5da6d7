package app.animate.media;

import android.graphics.Bitmap;

@g.s.k.a.f_2(
        c = "com.taltato.animate.util.BitmapManagerImpl$saveBitmapToInternalMemoryAsync$1",
        f = "BitmapManagerImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveBitmapCoroutine2 extends g.s.k.a.j_2 implements g.v.a.p {

    // Coroutine step that hands the bitmap and target location to BitmapManagerImpl.saveToFile.
    public final BitmapManagerImpl processor;
    public final Bitmap bitmap;
    public final String filePath;
    public final ImageFormat outputSink;
    public final String fileName;
    public final g.v.a.l_2 onResult;

    @Override
    public final Object g(Object result) {
        // Rethrows a failure carried in the resume value before any work is done.
        c.c.a.a.a.g.p.o(result);

        processor.saveToFile(
                bitmap,
                null,
                filePath,
                outputSink,
                fileName,
                onResult
        );
        return g.o.a;
    }

    public SaveBitmapCoroutine2(
            BitmapManagerImpl processor,
            Bitmap bitmap,
            String filePath,
            ImageFormat outputSink,
            String fileName,
            g.v.a.l_2 onResult,
            g.s.d_2 c) {
        super(2, c);

        this.processor = processor;
        this.bitmap = bitmap;
        this.filePath = filePath;
        this.outputSink = outputSink;
        this.fileName = fileName;
        this.onResult = onResult;
    }

    @Override
    public final g.s.d_2 d(Object value, g.s.d_2 completion) {
        b.f.c.i_2.j(completion, "completion");
        SaveBitmapCoroutine2 coroutine = new SaveBitmapCoroutine2(
                processor,
                bitmap,
                filePath,
                outputSink,
                fileName,
                onResult,
                completion
        );
        return coroutine;
    }

    @Override
    public final Object s(Object p1, Object p2) {
        // Creates a fresh instance and runs its body at once with the unit value.
        return ((SaveBitmapCoroutine2)this.d(p1, (g.s.d_2)p2)).g(g.o.a);
    }
}
