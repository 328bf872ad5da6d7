/*
 * Wraps a CancellableContinuation as a Bitmap callback, so a bitmap passed to invoke completes the
 * suspended caller.
 */
package app.animate.media;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;

public final class BitmapDeliverer extends Lambda<Unit> implements Function1<Bitmap, Unit> {

    public final CancellableContinuation<? super Bitmap> continuation;

    @Override
    public Unit invoke(Bitmap value) {
        final Bitmap it = value;

        // A call after cancellation or after an earlier resume does nothing here, and the null
        // handler means nothing extra runs on cancellation.
        if (continuation.isActive()) {
            continuation.resume(it, null);
        }

        return Unit.INSTANCE;
    }

    public BitmapDeliverer(CancellableContinuation<? super Bitmap> continuation) {
        super(1);
        this.continuation = continuation;
    }
}
