package app.animate.media;

import android.net.Uri;

public final class UriPathResumer extends g.v.b.i_2 implements g.v.a.l_2 {

    public final h.a.f_2 continuation;

    @Override
    public Object u(Object value) {
        Uri it = (Uri) value;

        // Resumes only if the continuation is still active.
        if (continuation.a()) {
            String path;

            // A null Uri resumes the continuation with a null path.
            if (it != null) {
                path = it.getPath();
            } else {
                path = null;
            }

            continuation.f(path);
        }

        return g.o.a;
    }

    public UriPathResumer(h.a.f_2 continuation) {
        super(1);
        this.continuation = continuation;
    }
}
