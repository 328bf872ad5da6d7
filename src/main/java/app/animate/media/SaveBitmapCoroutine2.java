package app.animate.media;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.taltato.animate.util.BitmapManagerImpl$saveBitmapToInternalMemoryAsync$1",
        f = "BitmapManagerImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveBitmapCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    // Coroutine step that hands the bitmap and target location to BitmapManagerImpl.saveToFile.
    public final BitmapManagerImpl processor;
    public final Bitmap bitmap;
    public final String filePath;
    public final ImageFormat outputSink;
    public final String fileName;
    public final Function1 onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resume value before any work is done.
        ResultKt.throwOnFailure(result);

        processor.saveToFile(
                bitmap,
                null,
                filePath,
                outputSink,
                fileName,
                onResult
        );
        return Unit.INSTANCE;
    }

    public SaveBitmapCoroutine2(
            BitmapManagerImpl processor,
            Bitmap bitmap,
            String filePath,
            ImageFormat outputSink,
            String fileName,
            Function1 onResult,
            Continuation c) {
        super(2, c);

        this.processor = processor;
        this.bitmap = bitmap;
        this.filePath = filePath;
        this.outputSink = outputSink;
        this.fileName = fileName;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SaveBitmapCoroutine2 coroutine = new SaveBitmapCoroutine2(
                processor,
                bitmap,
                filePath,
                outputSink,
                fileName,
                onResult,
                completion
        );
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a fresh instance and runs its body at once with the unit value.
        return ((SaveBitmapCoroutine2)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
