/*
 * Main-thread step that shows one morph progress value on the loading fragment.
 * MorphProgressHandler launches it with the value, and it reaches the fragment through
 * callback.owner.fragment. Both the circular progress widget and the status text come from the
 * fragment's cached view lookup. create and invoke copy the captured handler and value into a
 * fresh instance, so the value shown is the one captured at launch.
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

@DebugMetadata(c = "com.taltato.animate.ui.loading.LoadingFragment$processVideo$1$2$1", f = "LoadingFragment.kt", l = {}, m = "invokeSuspend")
public final class MorphProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fraction reported by the morph step. The mapping below is written for 0..1, and values
    // outside that range are not clamped.
    public final double progress;
    public final MorphProgressHandler callback;

    public MorphProgressCoroutine(MorphProgressHandler progressHandler, double progress, Continuation completion) {
        super(2, completion);
        this.callback = progressHandler;
        this.progress = progress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        MorphProgressCoroutine coroutine =
                new MorphProgressCoroutine(this.callback, this.progress, completion);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        MorphProgressCoroutine coroutine =
                new MorphProgressCoroutine(this.callback, this.progress, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Views are touched only while the fragment is added; otherwise the coroutine finishes
        // with no change.
        if (this.callback.owner.fragment.isAdded()) {
            // Example: 0.5 gives 50, shown as "50%", with the circle at 20 + 0.5 × 60 = 50. The
            // text and circle differ at the ends: 0 shows "0%" with the circle at 20. The int cast
            // truncates, so 0.999 shows "99%".
            int percentValue = (int) (this.progress * 100);

            // Progress (0..1) fills the circle from 20 to 80
            ((AnimatedCircularProgress) this.callback.owner.fragment.findCachedView(R.id.progressCircle)).setProgress(20f + ((float) this.progress * 60f));

            ((AnimatedCircularProgress) this.callback.owner.fragment.findCachedView(R.id.progressCircle)).invalidate();

            // checkNotNullExpressionValue throws if the status text view is missing from the
            // cached views.
            TextView textView = (TextView) this.callback.owner.fragment.findCachedView(R.id.statusText);
            Intrinsics.checkNotNullExpressionValue(textView, "statusText");
            textView.setText(percentValue + "%");
        }

        return Unit.INSTANCE;
    }
}
