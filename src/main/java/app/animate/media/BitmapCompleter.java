/*
 * Adapts a one-argument Bitmap callback to a coroutine: invoke resumes the held
 * CancellableContinuation with the bitmap it receives.
 */
package app.animate.media;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;

public final class BitmapCompleter extends Lambda<Unit> implements Function1<Bitmap, Unit> {

    public final CancellableContinuation<? super Bitmap> continuation;

    @Override
    public Unit invoke(Bitmap value) {
        final Bitmap originalBitmap = value;

        // Once the continuation is cancelled or already resumed, the call is skipped, so a late or
        // repeated callback does nothing instead of resuming twice.
        if (continuation.isActive()) {
            continuation.resume(originalBitmap, null);
        }

        return Unit.INSTANCE;
    }

    public BitmapCompleter(CancellableContinuation<? super Bitmap> continuation) {
        super(1);
        this.continuation = continuation;
    }
}
