package app.animate.media;

import android.graphics.Bitmap;

public final class BitmapCompleter extends g.v.b.i_2 implements g.v.a.l_2 {

    public final h.a.f_2 continuation;

    @Override
    public Object u(Object value) {
        final Bitmap originalBitmap = (Bitmap) value;

        // Resumes only if the continuation is still active; later calls are dropped.
        if (continuation.a()) {
            continuation.f(originalBitmap);
        }

        return g.o.a;
    }

    public BitmapCompleter(h.a.f_2 continuation) {
        super(1);
        this.continuation = continuation;
    }
}
