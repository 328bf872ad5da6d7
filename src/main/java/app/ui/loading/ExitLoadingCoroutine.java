/*
 * Two-argument suspend lambda that leaves the loading screen through the router from
 * ServiceLocator. create builds a fresh instance bound to the given continuation. invokeSuspend
 * rethrows a failed result before calling exit, so a failure never navigates.
 */
package app.ui.loading;

import app.di.ServiceLocator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Leaves the loading screen through the router when run.
 */
@DebugMetadata(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$2$2", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class ExitLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Runs the body straight away here instead of through invokeSuspend, leaving the screen.
    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation coroutineTask = (Continuation) completion;
        // A null completion fails this check before any navigation happens.
        Intrinsics.checkNotNullParameter(coroutineTask, "completion");
        ExitLoadingCoroutine coroutineWithNextLaunch =
                new ExitLoadingCoroutine(coroutineTask);
        Unit coroutineObj = Unit.INSTANCE;
        // Unit is never a failure result, so this check always passes here.
        ResultKt.throwOnFailure(coroutineObj);
        ServiceLocator.INSTANCE.getRouter().exit();
        return coroutineObj;
    }

    public ExitLoadingCoroutine(Continuation completion) {
        // super(2, completion) gives the Function2 arity; completion is the continuation resumed
        // when the body ends.
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ExitLoadingCoroutine(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // throwOnFailure rethrows the exception held in a failed result, so exit runs only when
        // the coroutine resumed normally.
        ResultKt.throwOnFailure(value);
        ServiceLocator.INSTANCE.getRouter().exit();
        return Unit.INSTANCE;
    }
}
