package app.ui.loading;

import app.di.AppConfig;
import app.di.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Result callback for the watermark step; runs after the morph step and stores the video path
 * before saving.
 */
public final class WatermarkResultHandler extends Lambda implements Function1 {
    public final MorphResultHandler owner;

    public WatermarkResultHandler(MorphResultHandler handler) {
        super(1);
        this.owner = handler;
    }

    @Override
    public Object invoke(Object result) {
        String path = (String) result;
        // Saving only happens while the fragment passes the state check and a path arrived;
        // otherwise the loading screen is left instead.
        if (this.owner.owner.fragment.isAdded() && path != null) {
            // The result path is kept in the shared config field locale before the Save screen
            // opens.
            AppConfig.locale = path;
            BuildersKt.launch(this.owner.owner.fragment, ServiceLocator.INSTANCE.getDispatchers().mainDispatcher(), CoroutineStart.DEFAULT, new OpenSaveScreenCoroutine(this, null));
        } else {
            // A null path or a fragment that fails the check leads to the exit coroutine, run on
            // the main dispatcher.
            BuildersKt.launch(this.owner.owner.fragment, ServiceLocator.INSTANCE.getDispatchers().mainDispatcher(), CoroutineStart.DEFAULT, new ExitLoadingCoroutine(null));
        }
        return Unit.INSTANCE;
    }
}
