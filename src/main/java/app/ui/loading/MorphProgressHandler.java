package app.ui.loading;

import app.di.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards each progress value from the morph step onto the main dispatcher so the fragment
 * views are updated there.
 */
public final class MorphProgressHandler extends Lambda implements Function1 {
    public final ProcessMediaAction owner;

    public MorphProgressHandler(ProcessMediaAction processMediaAction) {
        super(1);
        this.owner = processMediaAction;
    }

    @Override
    public Object invoke(Object progress) {
        // Accepts any Number; the value is expected in 0..1.
        double value = ((Number) progress).doubleValue();
        // Each value starts its own coroutine in the fragment's scope on the main dispatcher, so
        // views are never touched from the thread that reports progress.
        BuildersKt.launch(this.owner.fragment, ServiceLocator.INSTANCE.getDispatchers().mainDispatcher(), CoroutineStart.DEFAULT, new MorphProgressCoroutine(this, value, null));
        return Unit.INSTANCE;
    }
}
