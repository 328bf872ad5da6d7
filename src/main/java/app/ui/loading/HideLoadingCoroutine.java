package app.ui.loading;

import app.di.ServiceLocator;

import g.o;
import g.v.a.p;

/**
 * Coroutine that only hides the loading indicator; it carries no state, so every copy behaves the
 * same.
 */
@g.s.k.a.f_2(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$3", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends g.s.k.a.j_2 implements p {

    public HideLoadingCoroutine(g.s.d_2 dVar) {
        super(2, dVar);
    }

    @Override // g.v.a.p
    public final Object s(Object obj, Object dVar) {
        g.s.d_2 completion = (g.s.d_2) dVar;
        b.f.c.i_2.j(completion, "completion");
        HideLoadingCoroutine coroutine = new HideLoadingCoroutine(completion);
        return coroutine.g(o.a);
    }

    @Override
    public final g.s.d_2<o> d(Object obj, g.s.d_2<?> dVar) {
        b.f.c.i_2.j(dVar, "completion");
        HideLoadingCoroutine coroutine = new HideLoadingCoroutine(dVar);
        return (g.s.d_2<o>) (g.s.d_2) coroutine;
    }

    @Override
    public final Object g(Object obj) {
        // Checks the incoming result before the body runs.
        c.c.a.a.a.g.p.o(obj);
        ServiceLocator.Companion.getAuthClient().hideLoading();
        return o.a;
    }
}
