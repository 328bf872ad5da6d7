/*
 * Receives the bitmap from a loadResource Auto request and forwards it to the caller's callback. A
 * failed load or an already recycled bitmap yields null; otherwise the bitmap goes through
 * ResourceFlipCoroutine, launched on the manager's scope.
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

/**
 * Target for resource loads; same logic as UrlAutoBitmapTarget but runs ResourceFlipCoroutine.
 */
public final class ResourceAutoBitmapTarget extends CustomTarget {
    public final BitmapManagerImpl manager;
    /**
     * Set from loadResource's reset argument; when true, a failed request is cleared as well as
     * reported.
     */
    public final boolean clearOnFailure;
    public final Function1 callback;
    public final boolean flip;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap.isRecycled()) {
            this.callback.invoke(null);
        } else {
            // The bitmap leaves Glide's callback here, and the coroutine invokes callback on
            // whichever thread the manager's scope dispatches it to.
            BuildersKt.launch(this.manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResourceFlipCoroutine(this, bitmap, null));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (this.clearOnFailure) {
            Handler handler = BitmapManagerImpl.getMainHandler(this.manager);
            // The clear is posted to the main thread because Glide requires requests to be cleared
            // there. callback receives null at once, before the posted clear runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Request request = ResourceAutoBitmapTarget.this.getRequest();
                    if (request != null) {
                        request.clear();
                    }
                }
            });
        }

        this.callback.invoke(null);
    }

    /**
     * Left empty because the target keeps no reference to the delivered bitmap that would need
     * dropping.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public ResourceAutoBitmapTarget(BitmapManagerImpl manager, boolean clearOnFailure, Function1 callback, boolean flip) {


        this.manager = manager;
        this.clearOnFailure = clearOnFailure;
        this.callback = callback;
        this.flip = flip;
    }
}
