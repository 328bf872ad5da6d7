package app.animate.media;

import android.graphics.Bitmap;

public final class BitmapResumer extends g.v.b.i_2 implements g.v.a.l_2 {

    public final h.a.f_2 continuation;

    @Override
    public Object u(Object value) {
        final Bitmap it = (Bitmap) value;

        // Resumes only while the continuation is still active, so a late or repeated callback is
        // ignored.
        if (continuation.a()) {
            continuation.f(it);
        }

        return g.o.a;
    }

    public BitmapResumer(h.a.f_2 continuation) {
        super(1);
        this.continuation = continuation;
    }
}
