package app.ui.loading;

import android.widget.TextView;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.AnimatedCircularProgress;

import g.o;
import g.v.a.p;

/**
 * Update progress on receiving video progress (status text and progress circle at the same time)
 */
@g.s.k.a.f_2(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$1$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateCoroutine extends g.s.k.a.j_2 implements p {
    // Progress is expected in 0..1 and mapped onto 80..100 of the circle, e.g. 0.5 gives 90. The
    // text shows the raw percent, truncated, e.g. 0.5 gives "50%".
    @Override
    public final Object g(Object obj) {
        c.c.a.a.a.g.p.o(obj);
        ProgressListener listener = this.fragment;

        // Views are updated only when the check on the fragment passes, so a late update after the
        // view is gone does nothing.
        if (c.j.a.l1.j.b_2.k(listener.fragment.owner.owner)) {
            // Cast truncates, e.g. 0.999 gives 99.
            int percent = (int) (progress * 100);
            ((AnimatedCircularProgress)
                    this.fragment.fragment.owner.owner.findCachedView(R.id.progressCircle))
                    .setProgress((float) progress * 20.0F + 80.0F);
            ((AnimatedCircularProgress)
                    this.fragment.fragment.owner.owner.findCachedView(R.id.progressCircle)).invalidate();
            TextView statusText = (TextView)
                    this.fragment.fragment.owner.owner.findCachedView(R.id.statusText);
            b.f.c.i_2.i(statusText, "statusText");
            statusText.setText(percent+"%");
        }
        return o.a;
    }
    public final double progress;
    public final ProgressListener fragment;

    public ProgressUpdateCoroutine(ProgressListener progressListener, double progress,
                                   g.s.d_2 coroutineScope) {
        super(2, coroutineScope);
        this.fragment = progressListener;
        this.progress = progress;
    }

    @Override
    public final g.s.d_2<o> d(Object value, g.s.d_2<?> coroutineScope) {
        b.f.c.i_2.j(coroutineScope, "completion");
        return (g.s.d_2<o>) (g.s.d_2) new ProgressUpdateCoroutine(this.fragment, this.progress,
                coroutineScope);
    }

    @Override
    public final Object s(Object value, Object coroutineScope) {
        g.s.d_2 coroutineTask = (g.s.d_2) coroutineScope;
        b.f.c.i_2.j(coroutineTask, "completion");
        ProgressUpdateCoroutine coroutineWithNextLaunch =
                new ProgressUpdateCoroutine(this.fragment, this.progress,
                        coroutineTask);
        o coroutineObj = o.a;
        coroutineWithNextLaunch.g(coroutineObj);
        return coroutineObj;
    }
}
