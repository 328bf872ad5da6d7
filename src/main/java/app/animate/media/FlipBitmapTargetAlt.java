package app.animate.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import b.f.c.i_2;

/**
 * Delivers a loaded bitmap to the callback, mirrored horizontally when flip is set; a failed load
 * delivers null.
 */
public final class FlipBitmapTargetAlt extends c.f.a.q.h.c_2 {
    public final ImageViewHolder imageHolder;
    public final boolean clearRequest;
    public final g.v.a.l_2 callback;
    public final boolean flip;

    @Override
    public void g(Drawable placeholder) {
    }

    public FlipBitmapTargetAlt(ImageViewHolder imageViewHolder, boolean clearRequest, g.v.a.l_2 callback, boolean flip) {
        this.imageHolder = imageViewHolder;
        this.clearRequest = clearRequest;
        this.callback = callback;
        this.flip = flip;
    }

    @Override
    public void b(Object obj, c.f.a.q.i.d_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        i_2.j(bitmap, "resource");
        if (this.flip) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Mirror horizontally around the bitmap's centre
            Matrix matrix = new Matrix();
            // A scale of -1 about the centre keeps pixels in bounds, e.g. with width 100, x=0 maps
            // to x=100.
            matrix.postScale(-1.0f, 1.0f, ((float) width) / 2.0f, ((float) height) / 2.0f);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // Recycling the source after copying means the callback never receives the original
            // bitmap when flipping.
            bitmap.recycle();
            this.callback.u(createBitmap);
            return;
        }
        this.callback.u(bitmap);
    }

    @Override
    public void c(Drawable errorDrawable) {
        // Clearing is posted, so it runs after this failure callback has returned.
        if (this.clearRequest) {
            // Clear the pending request on the holder's handler
            ImageViewHolder.getMainHandler(this.imageHolder).post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    c.f.a.q.b_2 request = FlipBitmapTargetAlt.this.c_4;
                    if (request != null) {
                        request.clear();
                    }
                }
            });
        }
        // Null signals to the callback that loading failed.
        this.callback.u(null);
    }
}
