/*
 * One-argument Kotlin function that takes watermark progress numbers and launches a
 * WatermarkProgressCoroutine for each. It uses the fragment reached through owner.owner as the
 * CoroutineScope. ServiceLocator's main dispatcher replaces the fragment's IO context, so the
 * views are updated on the main thread.
 */
package app.ui.loading;

import app.di.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives watermark step progress and launches a UI update with the context from ServiceLocator.
 */
public final class WatermarkProgressListener extends Lambda implements Function1 {
    public final MorphResultHandler owner;

    public WatermarkProgressListener(MorphResultHandler handler) {
        super(1);
        this.owner = handler;
    }

    @Override
    public Object invoke(Object value) {
        // Accepts any Number, so a Float of 0.25 becomes 0.25; a value that is not a Number throws
        // ClassCastException.
        double progress = ((Number) value).doubleValue();
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        BuildersKt.launch(owner.owner.fragment,
                serviceLocator.getDispatchers().mainDispatcher(), CoroutineStart.DEFAULT,
                new WatermarkProgressCoroutine(this, progress, null));
        return Unit.INSTANCE;
    }
}
