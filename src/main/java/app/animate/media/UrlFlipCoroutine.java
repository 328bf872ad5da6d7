/*
 * Finishes a loadUrl Auto request by passing the bitmap to the target's callback, mirrored
 * horizontally into a new bitmap when the target asks for a flip. invokeSuspend holds the whole
 * body, while create and invoke each wrap a fresh instance around a completion continuation.
 */
package app.animate.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs the horizontal flip on the manager's scope, which uses whatever dispatcher ioDispatcher()
 * returns.
 */
@DebugMetadata(
        c = "com.taltato.animate.util.BitmapManagerImpl$loadAndFlipBitmap$1$onResourceReady$1",
        f = "BitmapManagerImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UrlFlipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final public UrlAutoBitmapTarget target;
    final public Bitmap bitmap;

    @Override
    public final Object invoke(Object scope, Object completionObj) {
        // Runs the body of a new instance immediately on the caller's thread and returns Unit; the
        // scope argument is ignored.
        Continuation completion = (Continuation) completionObj;
        UrlFlipCoroutine coroutine = new UrlFlipCoroutine(target, bitmap, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before the bitmap is touched.
        ResultKt.throwOnFailure(result);
        UrlAutoBitmapTarget loadTarget = this.target;
        if (loadTarget.flip) {
            Matrix matrix = new Matrix();
            // Negative x scale about the horizontal centre, with y unchanged. A bitmap 300 pixels
            // wide pivots at 150, sending x to 300 - x, so the mirrored image keeps its bounds.
            matrix.postScale(-1.0F, 1.0F, (float) bitmap.getWidth() / 2.0F, (float) bitmap.getHeight() / 2.0F);
            Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // After copying, the original is recycled, so the callback receives the only live
            // bitmap.
            bitmap.recycle();
            target.callback.invoke(flippedBitmap);
        } else {
            loadTarget.callback.invoke(bitmap);
        }
        return Unit.INSTANCE;
    }

    public UrlFlipCoroutine(UrlAutoBitmapTarget target, Bitmap bitmap, Continuation completion) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, completion);
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UrlFlipCoroutine coroutine = new UrlFlipCoroutine(this.target, this.bitmap, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
