/*
 * Passes a bitmap loaded through Glide to a callback as it arrives, or null when the load fails.
 * On failure, if clearRequest is set, it also posts a task that clears this target's request to
 * the handler taken from MainHandlerHolder.
 */
package app.animate.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UrlExactBitmapTarget extends CustomTarget {
    public final MainHandlerHolder handlerHolder;
    public final boolean clearRequest;
    public final Function1 callback;

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public UrlExactBitmapTarget(MainHandlerHolder handlerHolder, boolean clearRequest, Function1 callback) {
        this.handlerHolder = handlerHolder;
        this.clearRequest = clearRequest;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Object loaded, Transition transition) {
        Bitmap bitmap = (Bitmap) loaded;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.callback.invoke(bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The clear goes through the handler instead of running here, so the callback call below
        // does not wait for it.
        if (this.clearRequest) {
            // Clear the pending request on the holder's handler
            MainHandlerHolder.getMainHandler(this.handlerHolder).post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // If no request is attached to this target when the task runs, nothing is
                    // cleared and the task has no effect.
                    Request request = UrlExactBitmapTarget.this.getRequest();
                    if (request != null) {
                        request.clear();
                    }
                }
            });
        }
        // A failed load always reaches the callback as null, whether or not a clear was posted, so
        // the callback must handle a null bitmap.
        this.callback.invoke(null);
    }
}
