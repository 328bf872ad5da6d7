/*
 * Coroutine body that saves one bitmap by calling the processor's saveToFile with a fixed null
 * second argument, passing along the directory, image format, file name and result callback. It
 * does no work of its own beyond that call and never suspends, so the coroutine ends when
 * saveToFile returns.
 */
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
public final class SaveToInternalMemoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BitmapManagerImpl processor;
    public final Bitmap bitmap;
    public final String directory;
    public final ImageFormat format;
    public final String fileName;
    // Passed through to saveToFile; this class never calls it itself.
    public final Function1 onResult;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is thrown here, so saveToFile is not reached.
        ResultKt.throwOnFailure(result);

        processor.saveToFile(
                bitmap,
                null,
                directory,
                format,
                fileName,
                onResult
        );
        return Unit.INSTANCE;
    }

    public SaveToInternalMemoryCoroutine(
            BitmapManagerImpl processor,
            Bitmap bitmap,
            String directory,
            ImageFormat format,
            String fileName,
            Function1 onResult,
            Continuation completion) {
        // Arity 2 matches Function2, and completion receives the body's Unit result.
        super(2, completion);

        this.processor = processor;
        this.bitmap = bitmap;
        this.directory = directory;
        this.format = format;
        this.fileName = fileName;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Rebuilds the lambda around a new completion and carries all captured values over.
        Intrinsics.checkNotNullParameter(completion, "completion");
        SaveToInternalMemoryCoroutine coroutine = new SaveToInternalMemoryCoroutine(
                processor,
                bitmap,
                directory,
                format,
                fileName,
                onResult,
                completion
        );
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveToInternalMemoryCoroutine)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
