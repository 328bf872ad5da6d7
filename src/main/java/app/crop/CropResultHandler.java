package app.crop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Passes the crop result to the continuation, but only while isActive() on the continuation is true; otherwise the
 * rects are dropped.
 */
public final class CropResultHandler extends Lambda<Unit> implements Function1<CropRect[], Unit> {
    public final CancellableContinuation continuation;

    public CropResultHandler(CancellableContinuation continuation) {
        super(1);
        this.continuation = continuation;
    }


    @Override
    public Unit invoke(CropRect[] result) {
        CropRect[] rects = result;
        // The rects array must not be null; the check runs before the continuation is touched.
        Intrinsics.checkNotNullParameter(rects, "result");
        if (continuation.isActive()) {
            continuation.resumeWith(rects);
        }

        return Unit.INSTANCE;
    }
}
