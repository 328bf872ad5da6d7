package app.crop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Passes the crop result to the channel, but only while isActive() on the channel is true; otherwise the
 * rects are dropped.
 */
public final class CropResultHandler extends Lambda<Unit> implements Function1<CropRect[], Unit> {
    public final CancellableContinuation channel;

    public CropResultHandler(CancellableContinuation channel) {
        super(1);
        this.channel = channel;
    }


    @Override
    public Unit invoke(CropRect[] result) {
        CropRect[] rects = (CropRect[]) result;
        // The rects array must not be null; the check runs before the channel is touched.
        Intrinsics.checkNotNullParameter(rects, "result");
        if (channel.isActive()) {
            CancellableContinuation $this$apply = channel;
            $this$apply.resumeWith(rects);
        }

        return Unit.INSTANCE;
    }
}
