/*
 * Suspend lambda that shows one watermark progress value on the loading screen.
 * WatermarkProgressListener creates it with the progress value and itself, and it reaches the
 * fragment through listener.owner.owner.fragment. The circle is mapped into the top fifth of its
 * range, while the label shows the raw percentage. create and invoke both copy the listener and
 * the progress into a new instance.
 */
package app.ui.loading;

import android.widget.TextView;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.AnimatedCircularProgress;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Update progress on receiving video progress (status text and progress circle at the same time)
 */
@DebugMetadata(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$1$1$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class WatermarkProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WatermarkProgressListener listener = this.listener;

        // Skips the update when the fragment was removed before this ran, since findCachedView
        // could then return null.
        if (listener.owner.owner.fragment.isAdded()) {
            // The label uses a truncating cast, so 0.456 gives 45. The circle gets progress * 20 +
            // 80, which maps 0 to 1 onto 80 to 100. With 0.5 the label reads 50% and the circle
            // shows 90.
            int percent = (int) (progress * 100);
            ((AnimatedCircularProgress)
                    this.listener.owner.owner.fragment.findCachedView(R.id.progressCircle))
                    .setProgress((float) progress * 20.0F + 80.0F);
            ((AnimatedCircularProgress)
                    this.listener.owner.owner.fragment.findCachedView(R.id.progressCircle)).invalidate();
            // checkNotNullExpressionValue throws if statusText is missing from the view.
            TextView statusText = (TextView)
                    this.listener.owner.owner.fragment.findCachedView(R.id.statusText);
            Intrinsics.checkNotNullExpressionValue(statusText, "statusText");
            statusText.setText(percent+"%");
        }
        return Unit.INSTANCE;
    }
    // Fraction reported to the listener; the code treats 1.0 as complete by multiplying it by 100.
    public final double progress;
    public final WatermarkProgressListener listener;

    public WatermarkProgressCoroutine(WatermarkProgressListener progressListener, double progress,
                                   Continuation completion) {
        super(2, completion);
        this.listener = progressListener;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new WatermarkProgressCoroutine(this.listener, this.progress,
                completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation coroutineTask = (Continuation) completion;
        Intrinsics.checkNotNullParameter(coroutineTask, "completion");
        WatermarkProgressCoroutine coroutineWithNextLaunch =
                new WatermarkProgressCoroutine(this.listener, this.progress,
                        coroutineTask);
        Unit coroutineObj = Unit.INSTANCE;
        // The update runs right away inside invoke rather than through create.
        coroutineWithNextLaunch.invokeSuspend(coroutineObj);
        return coroutineObj;
    }
}
