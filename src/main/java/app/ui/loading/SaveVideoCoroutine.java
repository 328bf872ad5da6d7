package app.ui.loading;

import app.di.ServiceLocator;
import app.di.SettingsFragmentFactory;
import app.analytics.events.LoadingFinished;

import g.o;
import g.v.a.p;

/**
 * Logs how many seconds processing took and opens the "Save" screen.
 */
@g.s.k.a.f_2(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$2$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveVideoCoroutine extends g.s.k.a.j_2 implements p {
    @Override
    public final Object g(Object obj) {
        c.c.a.a.a.g.p.o(obj);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Duration in whole seconds, truncated, e.g. 2500 ms gives 2.
        serviceLocator.getCacheStore().a(new LoadingFinished((int) ((System.currentTimeMillis() - this.fragment.owner.owner.owner.startTimeMillis) / 1000)));

        // Opens the "Save" screen; true is passed through to the client as is.
        serviceLocator.getAuthClient().c(new c.h.a.a.n.e_2("Save", SettingsFragmentFactory.INSTANCE), true);
        return o.a;
    }

    public final VideoPathHandler fragment;

    public SaveVideoCoroutine(VideoPathHandler handler,
                              g.s.d_2 coroutine) {
        super(2, coroutine);
        this.fragment = handler;
    }

    @Override
    public final g.s.d_2<o> d(Object obj, g.s.d_2<?> coroutine) {
        b.f.c.i_2.j(coroutine, "completion");
        return (g.s.d_2<o>) (g.s.d_2) new SaveVideoCoroutine(fragment, coroutine);
    }

    @Override
    public final Object s(Object value, Object coroutine) {
        g.s.d_2 coroutineTask = (g.s.d_2) coroutine;
        b.f.c.i_2.j(coroutineTask, "completion");
        SaveVideoCoroutine coroutineWithNextLaunch =
                new SaveVideoCoroutine(this.fragment, coroutineTask);
        o coroutineObj = o.a;
        coroutineWithNextLaunch.g(coroutineObj);
        return coroutineObj;
    }
}
