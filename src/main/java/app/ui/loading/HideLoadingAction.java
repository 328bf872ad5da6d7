package app.ui.loading;

import app.di.ServiceLocator;

import g.o;

/**
 * Stateless action that hides the loading indicator; the shared INSTANCE can be reused.
 */
public final class HideLoadingAction extends g.v.b.i_2 implements g.v.a.a_2 {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    public HideLoadingAction() {
        super(0);
    }

    @Override
    public Object e() {
        ServiceLocator.Companion.getAuthClient().hideLoading();
        return o.a;
    }
}
