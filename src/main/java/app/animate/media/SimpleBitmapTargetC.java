package app.animate.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.f.c.i_2;

/**
 * Passes a loaded bitmap to the callback unchanged; a failed load passes null.
 */
public final class SimpleBitmapTargetC extends c.f.a.q.h.c_2 {
    public final ImageViewHolder imageHolder;
    public final boolean clearRequest;
    public final g.v.a.l_2 callback;

    @Override
    public void g(Drawable placeholder) {
    }

    public SimpleBitmapTargetC(ImageViewHolder imageViewHolder, boolean clearRequest, g.v.a.l_2 callback) {
        this.imageHolder = imageViewHolder;
        this.clearRequest = clearRequest;
        this.callback = callback;
    }

    @Override
    public void b(Object obj, c.f.a.q.i.d_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        i_2.j(bitmap, "resource");
        this.callback.u(bitmap);
    }

    @Override
    public void c(Drawable errorDrawable) {
        // The request is cleared in a posted task, after this failure callback returns.
        if (this.clearRequest) {
            // Clear the pending request on the holder's handler
            ImageViewHolder.getMainHandler(this.imageHolder).post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    c.f.a.q.b_2 request = SimpleBitmapTargetC.this.c_4;
                    if (request != null) {
                        request.clear();
                    }
                }
            });
        }
        // Null signals to the callback that no bitmap was loaded.
        this.callback.u(null);
    }
}
