package app.animate.media;

import android.graphics.Bitmap;

public final class BitmapDeliverer extends g.v.b.i_2 implements g.v.a.l_2 {

    public final h.a.f_2 continuation;

    @Override
    public Object u(Object value) {
        final Bitmap it = (Bitmap) value;

        // Resumes only while the continuation is active, so duplicate callbacks have no effect.
        if (continuation.a()) {
            continuation.f(it);
        }

        return g.o.a;
    }

    public BitmapDeliverer(h.a.f_2 continuation) {
        super(1);
        this.continuation = continuation;
    }
}
