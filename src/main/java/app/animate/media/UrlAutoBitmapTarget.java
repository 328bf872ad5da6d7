/*
 * Receives the bitmap from a loadUrl Auto request. A recycled bitmap or a failed load gives the
 * callback null, and a usable bitmap is passed to UrlFlipCoroutine, launched on the manager's
 * scope.
 */
package app.animate.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UrlAutoBitmapTarget extends CustomTarget {

    public final BitmapManagerImpl manager;
    /**
     * Comes from loadUrl's reset flag; when true, a failed request is cleared as well as reported.
     */
    public final boolean clearOnFailure;
    public final Function1 callback;
    public final boolean flip;


    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // A recycled bitmap cannot be drawn or copied, so it is reported as null rather than
        // passed on.
        if (bitmap.isRecycled()) {
            this.callback.invoke(null);
        } else {
            BuildersKt.launch(this.manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UrlFlipCoroutine(this, bitmap, null));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (this.clearOnFailure) {
            Handler handler = BitmapManagerImpl.getMainHandler(this.manager);
            // Posting moves the clear to the main thread, where Glide expects request clearing,
            // while the null result below is delivered immediately on the failure thread.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    Request request = UrlAutoBitmapTarget.this.getRequest();
                    if (request != null) {
                        request.clear();
                    }

                }
            });
        }

        this.callback.invoke(null);
    }

    /**
     * Nothing to release, since this target holds no reference to the bitmap it delivered.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    public UrlAutoBitmapTarget(BitmapManagerImpl manager, boolean clearOnFailure, Function1 callback, boolean flip) {

        this.manager = manager;
        this.clearOnFailure = clearOnFailure;
        this.callback = callback;
        this.flip = flip;
    }
}
