package app.ui.loading;

import android.widget.TextView;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.AnimatedCircularProgress;

import g.o;
import g.v.a.p;

@g.s.k.a.f_2(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$2$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateCoroutine2 extends g.s.k.a.j_2 implements p {
    public final double progress;
    public final ProgressHandler callback;

    public ProgressUpdateCoroutine2(ProgressHandler progressHandler, double progress, g.s.d_2 dVar) {
        super(2, dVar);
        this.callback = progressHandler;
        this.progress = progress;
    }

    @Override // g.v.a.p
    public final Object s(Object obj, Object dVar) {
        g.s.d_2 completion = (g.s.d_2) dVar;
        b.f.c.i_2.j(completion, "completion");
        ProgressUpdateCoroutine2 coroutine =
                new ProgressUpdateCoroutine2(this.callback, this.progress, completion);
        return coroutine.g(o.a);
    }

    @Override
    public final g.s.d_2<o> d(Object obj, g.s.d_2<?> dVar) {
        b.f.c.i_2.j(dVar, "completion");
        ProgressUpdateCoroutine2 coroutine =
                new ProgressUpdateCoroutine2(this.callback, this.progress, dVar);
        return (g.s.d_2<o>) (g.s.d_2) coroutine;
    }

    @Override
    public final Object g(Object obj) {
        c.c.a.a.a.g.p.o(obj);
        // Skips all view updates when the fragment fails the state check, since the cached views
        // may be gone.
        if (c.j.a.l1.j.b_2.k(this.callback.owner.fragment)) {
            // Truncates toward zero, so 0.999 shows as 99% and 1.0 as 100%.
            int percentValue = (int) (this.progress * 100);

            // Progress (0..1) fills the circle from 20 to 80
            ((AnimatedCircularProgress) this.callback.owner.fragment.findCachedView(R.id.progressCircle)).setProgress(20f + ((float) this.progress * 60f));

            ((AnimatedCircularProgress) this.callback.owner.fragment.findCachedView(R.id.progressCircle)).invalidate();

            // The label shows the raw 0..100 percent while the circle uses the 20..80 band, so the
            // two differ on purpose.
            TextView textView = (TextView) this.callback.owner.fragment.findCachedView(R.id.statusText);
            b.f.c.i_2.i(textView, "statusText");
            textView.setText(percentValue + "%");
        }

        return o.a;
    }
}
