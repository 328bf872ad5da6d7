/*
 * Coroutine body that runs one Function0 and completes with Unit. create makes a new instance
 * bound to the caller's completion. invokeSuspend rethrows a failed result, then runs the block.
 * No path returns a suspension marker, so the block runs to its end in one step.
 */
package app.ui.facechooser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.taltato.animate.ui.facechooser.FaceChooserPresenter$launchOnUi$1",
        f = "FaceChooserPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LaunchOnUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Passed as is to every instance that create makes from this one.
    public final Function0 block;

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        new LaunchOnUiCoroutine(this.block, continuation);
        // Called with the unit value first, as invokeSuspend calls it with the result, before block runs.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // invoke runs the block directly on the calling thread rather than through create and
        // resume.
        this.block.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");

        Continuation continuation = new LaunchOnUiCoroutine(this.block, completion);
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With a failed result this throws, and the block is skipped.
        ResultKt.throwOnFailure(result);
        this.block.invoke();
        return Unit.INSTANCE;
    }

    public LaunchOnUiCoroutine(Function0 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }
}
