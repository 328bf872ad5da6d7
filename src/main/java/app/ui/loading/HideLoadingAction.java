package app.ui.loading;

import app.di.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless action that leaves the loading screen; the shared INSTANCE can be reused.
 */
public final class HideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    public HideLoadingAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        ServiceLocator.INSTANCE.getRouter().exit();
        return Unit.INSTANCE;
    }
}
