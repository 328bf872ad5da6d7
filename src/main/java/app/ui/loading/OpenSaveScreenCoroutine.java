/*
 * Suspend lambda that reports how long video processing took and then opens the Save screen. It
 * gets the start time from the fragment, reached through the result handler it was created with
 * (handler.owner.owner.fragment). create and invoke each build a new instance with the same
 * handler, so the fragment stays reachable whichever way the lambda is started.
 */
package app.ui.loading;

import app.di.ServiceLocator;
import app.di.SaveFragmentFactory;
import app.analytics.events.LoadingFinished;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs how many seconds processing took and opens the "Save" screen.
 */
@DebugMetadata(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$2$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenSaveScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Integer division truncates to whole seconds. For example, a start at 10,000 ms and a
        // finish at 22,750 ms give 12,750 / 1000 = 12.
        serviceLocator.getScreenTracker().trackEvent(new LoadingFinished((int) ((System.currentTimeMillis() - this.handler.owner.owner.fragment.startTimeMillis) / 1000)));

        // Navigates forward to a screen keyed "Save" whose fragment SaveFragmentFactory creates;
        // the true argument is Cicerone's clearContainer flag.
        serviceLocator.getRouter().navigateTo(FragmentScreen.Companion.invoke("Save", true, SaveFragmentFactory.INSTANCE));
        return Unit.INSTANCE;
    }

    public final WatermarkResultHandler handler;

    // The handler is kept so every copy made by create or invoke can reach the fragment's start
    // time.
    public OpenSaveScreenCoroutine(WatermarkResultHandler handler,
                              Continuation completion) {
        super(2, completion);
        this.handler = handler;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new OpenSaveScreenCoroutine(handler, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation coroutineTask = (Continuation) completion;
        Intrinsics.checkNotNullParameter(coroutineTask, "completion");
        OpenSaveScreenCoroutine coroutineWithNextLaunch =
                new OpenSaveScreenCoroutine(this.handler, coroutineTask);
        Unit coroutineObj = Unit.INSTANCE;
        // invoke calls invokeSuspend directly with Unit, so tracking and navigation happen
        // synchronously on the caller's thread.
        coroutineWithNextLaunch.invokeSuspend(coroutineObj);
        return coroutineObj;
    }
}
