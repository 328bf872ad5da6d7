package app.ui.loading;

import app.di.ServiceLocator;

import g.o;
import g.v.a.p;

/**
 * Calls b() on the client from ServiceLocator when run.
 */
@g.s.k.a.f_2(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$2$2", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class ReleaseRecorderCoroutine extends g.s.k.a.j_2 implements p {
    // Runs the body straight away here instead of through g, calling b() on the auth client.
    @Override
    public final Object s(Object value, Object coroutine) {
        g.s.d_2 coroutineTask = (g.s.d_2) coroutine;
        b.f.c.i_2.j(coroutineTask, "completion");
        ReleaseRecorderCoroutine coroutineWithNextLaunch =
                new ReleaseRecorderCoroutine(coroutineTask);
        o coroutineObj = o.a;
        c.c.a.a.a.g.p.o(coroutineObj);
        ServiceLocator.INSTANCE.getAuthClient().b();
        return coroutineObj;
    }

    public ReleaseRecorderCoroutine(g.s.d_2 coroutine) {
        super(2, coroutine);
    }

    @Override
    public final g.s.d_2<o> d(Object value, g.s.d_2<?> coroutine) {
        b.f.c.i_2.j(coroutine, "completion");
        return (g.s.d_2<o>) (g.s.d_2) new ReleaseRecorderCoroutine(coroutine);
    }

    @Override
    public final Object g(Object value) {
        c.c.a.a.a.g.p.o(value);
        ServiceLocator.INSTANCE.getAuthClient().b();
        return o.a;
    }
}
