/*
 * Passes a bitmap loaded through Glide to a callback, first mirrored left to right when flip is
 * set, or null when the load fails. On failure, if clearRequest is set, it also posts a task that
 * clears this target's request to the handler taken from MainHandlerHolder.
 */
package app.animate.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UrlFitBitmapTarget extends CustomTarget {
    public final MainHandlerHolder handlerHolder;
    public final boolean clearRequest;
    public final Function1 callback;
    public final boolean flip;

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public UrlFitBitmapTarget(MainHandlerHolder handlerHolder, boolean clearRequest, Function1 callback, boolean flip) {
        this.handlerHolder = handlerHolder;
        this.clearRequest = clearRequest;
        this.callback = callback;
        this.flip = flip;
    }

    @Override
    public void onResourceReady(Object loaded, Transition transition) {
        Bitmap bitmap = (Bitmap) loaded;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        if (this.flip) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Mirror horizontally around the bitmap's centre
            Matrix matrix = new Matrix();
            // Scaling x by -1 about the centre (width/2, height/2) flips the image in place: for a
            // 200×80 bitmap the pivot is (100, 40), so x 0 maps to 200 and x 200 to 0, and y is
            // unchanged.
            matrix.postScale(-1.0f, 1.0f, ((float) width) / 2.0f, ((float) height) / 2.0f);
            // Filtering is off, and a mirror does not need it because each pixel maps exactly onto
            // another pixel of the same grid.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // The source belongs to the loader (its cache or pool), so it is left as it is and
            // the callback receives the mirrored copy.
            this.callback.invoke(createBitmap);
            return;
        }
        this.callback.invoke(bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (this.clearRequest) {
            // Clear the pending request on the holder's handler
            MainHandlerHolder.getMainHandler(this.handlerHolder).post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Request request = UrlFitBitmapTarget.this.getRequest();
                    if (request != null) {
                        request.clear();
                    }
                }
            });
        }
        // A failed load reaches the callback as null, flipped or not, so the callback must handle
        // a null bitmap.
        this.callback.invoke(null);
    }
}
