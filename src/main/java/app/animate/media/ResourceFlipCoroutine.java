/*
 * Coroutine body that delivers a loaded resource bitmap to its target's callback. When the
 * target's flip flag is set, the bitmap is first mirrored horizontally into a new bitmap. create
 * builds a fresh copy bound to a completion continuation, and invokeSuspend does all the work in
 * one step because the body has no suspension points.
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

@DebugMetadata(
        c = "com.taltato.animate.util.BitmapManagerImpl$loadAndFlipBitmapByDrawable$1$onResourceReady$1",
        f = "BitmapManagerImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ResourceFlipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final public ResourceAutoBitmapTarget target;
    final public Bitmap bitmap;

    @Override
    public final Object invoke(Object scope, Object completionObj) {
        // Builds a new instance for the given completion and runs its body straight away on the
        // calling thread; the scope argument is not used.
        Continuation completion = (Continuation) completionObj;
        ResourceFlipCoroutine coroutine = new ResourceFlipCoroutine(target, bitmap, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any bitmap work starts.
        ResultKt.throwOnFailure(result);
        ResourceAutoBitmapTarget drawableTarget = this.target;
        if (drawableTarget.flip) {
            Matrix matrix = new Matrix();
            // Scaling x by -1 about the centre mirrors the image left to right. For a 200 by 100
            // bitmap the pivot is (100, 50) and x maps to 200 - x, so the image keeps its
            // position.
            matrix.postScale(-1.0F, 1.0F, (float) bitmap.getWidth() / 2.0F, (float) bitmap.getHeight() / 2.0F);
            Bitmap flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            // The source is recycled once copied, so only flippedBitmap stays usable and the
            // original must not be kept by anyone.
            bitmap.recycle();
            this.target.callback.invoke(flippedBitmap);
        } else {
            drawableTarget.callback.invoke(bitmap);
        }

        return Unit.INSTANCE;
    }

    public ResourceFlipCoroutine(ResourceAutoBitmapTarget target, Bitmap bitmap, Continuation completion) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ResourceFlipCoroutine coroutine = new ResourceFlipCoroutine(this.target, this.bitmap, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
