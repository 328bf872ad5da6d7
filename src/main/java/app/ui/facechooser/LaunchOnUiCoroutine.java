package app.ui.facechooser;

import b.f.c.i_2;

import g.o;
import g.s.k.a.j_2;
import g.v.a.p;

/**
 * Runs block once and finishes in one step; nothing here suspends.
 */
@g.s.k.a.f_2(
        c = "com.taltato.animate.ui.facechooser.FaceChooserPresenter$launchOnUi$1",
        f = "FaceChooserPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LaunchOnUiCoroutine extends j_2 implements p {
    public final g.v.a.a_2 block;

    @Override
    public final Object s(Object value, Object completion) {
        g.s.d_2 continuation = (g.s.d_2) completion;
        i_2.j(continuation, "completion");
        // The new instance is not used; block runs on this instance.
        new LaunchOnUiCoroutine(this.block, continuation);
        // Called with the unit value first, as g calls it with the result, before block runs.
        c.c.a.a.a.g.p.o(o.a);
        this.block.e();
        return o.a;
    }

    @Override
    public final g.s.d_2<o> d(Object value, g.s.d_2<?> completion) {
        i_2.j(completion, "completion");

        // Makes a new instance for each completion, sharing the same block.
        g.s.d_2 continuation = new LaunchOnUiCoroutine(this.block, completion);
        return continuation;
    }

    @Override
    public final Object g(Object result) {
        c.c.a.a.a.g.p.o(result);
        this.block.e();
        return o.a;
    }

    public LaunchOnUiCoroutine(g.v.a.a_2 block, g.s.d_2 completion) {
        super(2, completion);
        this.block = block;
    }
}
