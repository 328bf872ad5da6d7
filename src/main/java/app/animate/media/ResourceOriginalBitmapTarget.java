/*
 * Glide target that hands the loaded bitmap to a callback, or null when the load fails. On failure
 * it can also clear its own request. The clear is posted to the manager's main-thread handler
 * rather than run inside the failure callback, because Glide does not allow clearing a request
 * from within its own target callbacks.
 */
package app.animate.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class ResourceOriginalBitmapTarget extends CustomTarget<Bitmap> {
    public final BitmapManagerImpl manager;
    public final boolean clearOnDetach;
    public final Function1 callback;

    public ResourceOriginalBitmapTarget(BitmapManagerImpl manager, boolean clearOnDetach, Function1 callback) {
        this.manager = manager;
        this.clearOnDetach = clearOnDetach;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.invoke(resource);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) { }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (clearOnDetach) {
            BitmapManagerImpl.getMainHandler(manager).post(new Runnable() {
                @Override
                public final void run() {
                    // The request is read when the posted task runs and may be gone by then; the
                    // null check covers that.
                    Request request = ResourceOriginalBitmapTarget.this.getRequest();
                    if (request != null) {
                        request.clear();
                    }
                }
            });
        }
        callback.invoke(null);
    }
}
