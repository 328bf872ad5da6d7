/*
 * Suspend lambda that leaves the current screen through the router held by the service locator.
 * invoke and create each build a fresh instance bound to the given completion. invokeSuspend never
 * suspends: it performs the exit and finishes with Unit.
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
 * Coroutine that only leaves the loading screen; it carries no state, so every copy behaves the
 * same.
 */
@DebugMetadata(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$3", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Arity 2 matches the receiver and continuation pair; callers in this package pass null here
    // and let launch supply the real completion through create.
    public HideLoadingCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The value argument is ignored and the new instance runs at once. Because invokeSuspend
        // never returns a suspension marker, the call completes synchronously.
        HideLoadingCoroutine coroutine = new HideLoadingCoroutine(completion);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        HideLoadingCoroutine coroutine = new HideLoadingCoroutine(completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the resume value is a failed Result, so exit only runs on a
        // successful start.
        ResultKt.throwOnFailure(result);
        ServiceLocator.INSTANCE.getRouter().exit();
        return Unit.INSTANCE;
    }
}
