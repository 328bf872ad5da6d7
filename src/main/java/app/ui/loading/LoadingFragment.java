/*
 * Fragment that starts video processing and displays its progress. onViewCreated sets the label to
 * 0%, animates the circular progress and copies its value into the label. It then launches a
 * coroutine that moves to the main dispatcher, records the start time and starts the load-video
 * job. Other coroutines use this fragment as their CoroutineScope, and its context is the IO
 * dispatcher, so UI work must pass the main dispatcher explicitly. onDestroyView detaches
 * listeners, drops pending handler work, cancels the job and the presenter's work, and empties the
 * view cache.
 */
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
import app.animate.media.VideoProcessingManager;
import app.analytics.events.OpenedLoadingScreen;
import app.ui.base.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Future;

import moxy.MvpView;

/**
 * Shows the progress of video processing, starts the processing job and cancels it when the view is destroyed.
 */
public final class LoadingFragment extends BaseFragment implements MvpView, CoroutineScope {
    public static final int START_INDEX = 0;

    /**
     * Animator over the range 0 to 100; onDestroyView removes its update listeners.
     */
    public final ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
    /**
     * Wall-clock milliseconds; it stays 0 until the processing coroutine has run.
     */
    public long startTimeMillis;
    /**
     * Job returned by launchLoadVideo; it is null until the main-thread coroutine runs, and
     * onDestroyView cancels it.
     */
    public Job processingJob;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the fragment;
     * onDestroyView removes all its pending messages so none run after the view is gone.
     */
    public final Handler handler = new Handler();
    public Bitmap watermark;
    /**
     * The presenter is built on the first getPresenter call by LoadingPresenterFactory, which
     * reads AppConfig and throws if the photo URL or template is unset.
     */
    public final Lazy presenterLazy = LazyKt
            .lazy(LoadingPresenterFactory.INSTANCE);

    @Override
    public CoroutineContext getCoroutineContext() {
        // Launches that use this fragment as scope without giving their own dispatcher run on IO,
        // which is why WatermarkProgressListener passes the main dispatcher.
        return Dispatchers.getIO();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing update listeners and pending handler work first keeps callbacks from touching
        // views that are being destroyed.
        this.progressAnimator.removeAllUpdateListeners();
        this.handler.removeCallbacksAndMessages(null);
        ((AnimatedCircularProgress)
                findCachedView(R.id.progressCircle))
                .setActionListener(
                        null);
        // Cancels the load job; a null job means processing never started.
        Job job = this.processingJob;
        if (job != null) {
            job.cancel(null);
        }
        // getPresenter creates the presenter here if it was never used. Its coroutine job is then
        // cancelled, and its future with cancel(true), which interrupts the running thread if
        // there is one.
        VideoProcessingManager presenter = getPresenter();
        Job renderJob = presenter.job;
        if (renderJob != null) {
            renderJob.cancel(null);
        }
        Future<Void> future = presenter.task;
        if (future != null) {
            future.cancel(true);
        }
        // Emptying the cache makes a recreated view be looked up afresh instead of returning stale
        // references.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView statusText = (TextView) findCachedView(R.id.statusText);
        Intrinsics.checkNotNullExpressionValue(statusText, "statusText");
        // The label starts at 0% before the first progress callback.
        statusText.setText("0%");
        ((AnimatedCircularProgress) findCachedView(R.id.progressCircle)).getProgressAnimator().start();
        ((AnimatedCircularProgress) findCachedView(R.id.progressCircle)).setActionListener(
                new AnimatedCircularProgress.ProgressListener() {
                    @Override
                    public void onProgressChanged(float progress) {
                        TextView statusText =
                                (TextView) LoadingFragment.this.findCachedView(R.id.statusText);
                        Intrinsics.checkNotNullExpressionValue(statusText, "statusText");
                        // Rounds to the nearest integer with the US locale, so 37.6 gives "38%".
                        String format = String.format(Locale.US, "%d%%",
                                Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(progress))}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                        statusText.setText(format);
                    }

                    @Override
                    public void onCompleted() {
                        ((AnimatedCircularProgress) LoadingFragment.this.findCachedView(R.id.progressCircle)).setInitialProgress(20.0f);
                    }
                });

        // Reports the screen opening once per view creation.
        ServiceLocator.INSTANCE.getScreenTracker().trackEvent(OpenedLoadingScreen.INSTANCE);

        @DebugMetadata(c = "com.taltato.animate.ui.loading.LoadingFragment$onViewCreated$2", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failed result before any work is done.
                ResultKt.throwOnFailure(result);

                GlobalScope scope = GlobalScope.INSTANCE;

                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                @DebugMetadata(c = "com.taltato.animate.ui.loading.LoadingFragment$onViewCreated$2$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
                final class ProcessingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                    @Override
                    public final Object invokeSuspend(Object result) {
                        ResultKt.throwOnFailure(result);

                        LoadingFragment instance = LoadingFragment.this;
                        int startIndex = LoadingFragment.START_INDEX;
                        Objects.requireNonNull(instance);

                        // Start time is stored before launch; OpenSaveScreenCoroutine uses it to work
                        // out how long processing took.
                        instance.startTimeMillis = System.currentTimeMillis();

                        // The returned job is kept so onDestroyView can cancel it.
                        instance.processingJob = LoadVideoCoroutineKt.launchLoadVideo(instance);
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(Object receiver, Object completion) {
                        Continuation coroutineTask = (Continuation) completion;
                        Intrinsics.checkNotNullParameter(coroutineTask, "completion");
                        ProcessingCoroutine coroutineWithNextLaunch = new ProcessingCoroutine(coroutineTask);
                        Unit coroutineObj = Unit.INSTANCE;
                        // invoke runs invokeSuspend directly on a fresh instance, so the body
                        // executes on the caller's thread.
                        coroutineWithNextLaunch.invokeSuspend(coroutineObj);
                        return coroutineObj;
                    }

                    public ProcessingCoroutine(Continuation completion) {
                        super(2, completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        Intrinsics.checkNotNullParameter(completion, "completion");
                        return (Continuation<Unit>) (Continuation) new ProcessingCoroutine(completion);
                    }
                }

                // Launched in GlobalScope, so the fragment's lifecycle does not cancel it. It runs
                // on the main dispatcher, so startTimeMillis and processingJob are written on the
                // main thread.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProcessingCoroutine(null));
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object receiver, Object completion) {
                Continuation coroutineTask = (Continuation) completion;
                Intrinsics.checkNotNullParameter(coroutineTask, "completion");
                LoadingCoroutine coroutineWithNextLaunch = new LoadingCoroutine(coroutineTask);
                Unit coroutineObj = Unit.INSTANCE;
                coroutineWithNextLaunch.invokeSuspend(coroutineObj);
                return coroutineObj;
            }

            public LoadingCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new LoadingCoroutine(completion);
            }
        }
        // The outer coroutine runs in GlobalScope with an empty context, which means the default
        // dispatcher; its only work is launching the main-thread coroutine.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingCoroutine(null));
    }

    public final VideoProcessingManager getPresenter() {
        return (VideoProcessingManager) presenterLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with a null parent means no parent supplies layout params for the layout's
        // root.
        return inflater.inflate(R.layout.fragment_loading, null);
    }

    public HashMap viewCache;

    @Override
    public void releaseViews() {
        // Dropping cached views releases references to the old view tree.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks a view up by id once and caches it. Returns null when the fragment has no view and the
     * id is not cached yet; callers cast the result, and checkNotNullExpressionValue then throws
     * on null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewCache = (View) this.viewCache.get(id);
        // A cached null counts as a miss, so an id that is absent from the layout is searched
        // again on each call.
        if (viewCache == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            viewCache = view.findViewById(id);
            this.viewCache.put(id, viewCache);
        }
        return viewCache;
    }
}
