package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.AnimatedCircularProgress;
import app.di.ServiceLocator;
import app.animate.media.MorphingRenderer;
import app.analytics.events.OpenedLoadingScreen;
import app.ui.base.BaseFragment;

import c.c.a.a.a.g.o1;

import g.o;
import g.v.a.p;

import h.a.e0;
import h.a.o0;
import h.a.u0;
import h.a.v;
import h.a.y;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Future;

import moxy.MvpView;

/**
 * Shows the progress of video processing, starts the processing job and cancels it when the view is destroyed.
 */
public final class LoadingFragment extends BaseFragment implements MvpView, y {
    /**
     * Read when processing starts, but its value is not used.
     */
    public static final int START_INDEX = 0;

    /**
     * Runs from 0 to 100; its update listeners are removed in onDestroyView.
     */
    public final ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
    public long startTimeMillis;
    public u0 processingJob;
    public final Handler handler = new Handler();
    public Bitmap thumbnail;
    public final g.d_2 presenterLazy = o1
            .j(LoadingPresenterFactory.INSTANCE);

    /**
     * Coroutines launched with this fragment as scope use this fixed context, not one tied to the
     * view lifecycle.
     */
    @Override
    public g.s.g_2 getCoroutineContext() {
        return e0.b;
    }

    /**
     * Order matters: listeners and pending handler posts go first, so no callback touches views
     * after they are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.progressAnimator.removeAllUpdateListeners();
        this.handler.removeCallbacksAndMessages(null);
        ((AnimatedCircularProgress)
                findCachedView(R.id.progressCircle))
                .setActionListener(
                        null);
        // Cancels the processing job so it stops reporting progress to a view that no longer
        // exists.
        u0 job = this.processingJob;
        if (job != null) {
            u0.a_2.a(job, null, 1, null);
        }
        MorphingRenderer presenter = getPresenter();
        u0 renderJob = presenter.job;
        if (renderJob != null) {
            u0.a_2.a(renderJob, null, 1, null);
        }
        // Interrupts the renderer's task if it is still running.
        Future<Void> future = presenter.task;
        if (future != null) {
            future.cancel(true);
        }
        // Clear cached views last, since the steps above still look views up through the cache.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        b.f.c.i_2.j(view, "view");
        super.onViewCreated(view, bundle);
        TextView statusText = (TextView) findCachedView(R.id.statusText);
        b.f.c.i_2.i(statusText, "statusText");
        // Starts at "0%"; the listener below rewrites this text as the circle advances.
        statusText.setText("0%");
        ((AnimatedCircularProgress) findCachedView(R.id.progressCircle)).animator.start();
        ((AnimatedCircularProgress) findCachedView(R.id.progressCircle)).setActionListener(
                new AnimatedCircularProgress.ActionListener() {
                    @Override
                    public void onProgressChanged(float progress) {
                        TextView statusText =
                                (TextView) LoadingFragment.this.findCachedView(R.id.statusText);
                        b.f.c.i_2.i(statusText, "statusText");
                        // Rounds the float progress and formats it with Locale.US, so the digits
                        // do not change with the device locale, e.g. 42.6 becomes "43%".
                        String format = String.format(Locale.US, "%d%%",
                                Arrays.copyOf(new Object[]{Integer.valueOf(g.s.j.b_2.x(progress))}, 1));
                        b.f.c.i_2.i(format, "java.lang.String.format(locale, format, *args)");
                        statusText.setText(format);
                    }

                    // When the circle completes it restarts from 20, so it keeps moving until real
                    // progress arrives.
                    @Override
                    public void onCompleted() {
                        ((AnimatedCircularProgress) LoadingFragment.this.findCachedView(R.id.progressCircle)).setInitialProgress(20.0f);
                    }
                });

        // Logs that the loading screen was opened, once for each view creation.
        ServiceLocator.INSTANCE.getCacheStore().a(OpenedLoadingScreen.INSTANCE);

        @g.s.k.a.f_2(c = "com.taltato.animate.ui.loading.LoadingFragment$onViewCreated$2", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadingCoroutine extends g.s.k.a.j_2 implements p {
            @Override
            public final Object g(Object obj) {
                c.c.a.a.a.g.p.o(obj);

                o0 scope = o0.a;

                v dispatcher = e0.a;
                @g.s.k.a.f_2(c = "com.taltato.animate.ui.loading.LoadingFragment$onViewCreated$2$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
                final class ProcessingCoroutine extends g.s.k.a.j_2 implements p {
                    @Override
                    public final Object g(Object obj) {
                        c.c.a.a.a.g.p.o(obj);

                        LoadingFragment instance = LoadingFragment.this;
                        int startIndex = LoadingFragment.START_INDEX;
                        Objects.requireNonNull(instance);

                        // Start time is stored before launch; SaveVideoCoroutine uses it to work
                        // out how long processing took.
                        instance.startTimeMillis = System.currentTimeMillis();

                        // The job is kept so onDestroyView can cancel it.
                        instance.processingJob = g.s.k.a.b_2.y(instance, null, 0, new LoadVideoCoroutine(instance, null), 3, null);
                        return o.a;
                    }

                    @Override
                    public final Object s(Object receiver, Object coroutineScope) {
                        g.s.d_2 coroutineTask = (g.s.d_2) coroutineScope;
                        b.f.c.i_2.j(coroutineTask, "completion");
                        ProcessingCoroutine coroutineWithNextLaunch = new ProcessingCoroutine(coroutineTask);
                        o coroutineObj = o.a;
                        coroutineWithNextLaunch.g(coroutineObj);
                        return coroutineObj;
                    }

                    public ProcessingCoroutine(g.s.d_2 coroutineScope) {
                        super(2, coroutineScope);
                    }

                    @Override
                    public final g.s.d_2<o> d(Object obj, g.s.d_2<?> coroutineScope) {
                        b.f.c.i_2.j(coroutineScope, "completion");
                        return (g.s.d_2<o>) (g.s.d_2) new ProcessingCoroutine(coroutineScope);
                    }
                }

                // Hops onto the dispatcher given here to record the start time and launch
                // processing.
                g.s.k.a.b_2.y(scope, h.a.p1.l_2.a, 0, new ProcessingCoroutine(null), 2, null);
                return o.a;
            }

            @Override
            public final Object s(Object receiver, Object coroutineScope) {
                g.s.d_2 coroutineTask = (g.s.d_2) coroutineScope;
                b.f.c.i_2.j(coroutineTask, "completion");
                LoadingCoroutine coroutineWithNextLaunch = new LoadingCoroutine(coroutineTask);
                o coroutineObj = o.a;
                coroutineWithNextLaunch.g(coroutineObj);
                return coroutineObj;
            }

            public LoadingCoroutine(g.s.d_2 coroutineScope) {
                super(2, coroutineScope);
            }

            @Override
            public final g.s.d_2<o> d(Object obj, g.s.d_2<?> coroutineScope) {
                b.f.c.i_2.j(coroutineScope, "completion");
                return (g.s.d_2<o>) (g.s.d_2) new LoadingCoroutine(coroutineScope);
            }
        }
        g.s.k.a.b_2.y(o0.a, null, 0, new LoadingCoroutine(null), 3, null);
    }

    public final MorphingRenderer getPresenter() {
        return (MorphingRenderer) presenterLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle bundle) {
        b.f.c.i_2.j(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_loading, null);
    }

    public HashMap viewCache;

    @Override
    public void releaseViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Caches each view by id. If there is no root view it returns null and caches nothing, so a
     * later call looks again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewCache = (View) this.viewCache.get(id);
        if (viewCache == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            // A missing id is cached as null and looked up again on the next call.
            viewCache = view.findViewById(id);
            this.viewCache.put(id, viewCache);
        }
        return viewCache;
    }
}
