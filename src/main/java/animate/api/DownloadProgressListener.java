/*
 * Forwards download start, progress and finish events to the three given functions.
 */
package animate.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts download events to three callbacks; progress is reported as a percentage.
 */
public final class DownloadProgressListener {
    public final Function0 onEnd;

    public final Function0 onStart;

    public final Function1 onProgress;


    public DownloadProgressListener(Function0 onStart, Function1 onProgress, Function0 onEnd) {

        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onEnd = onEnd;
    }

    public void onUIProgressChanged(long elapsed, long total, float fraction, float rate) {
        // The fraction is scaled to a percentage, so 0.25 is reported as 25.0; elapsed, total and
        // rate are ignored.
        this.onProgress.invoke(Float.valueOf(fraction * 100f));
    }

    public void onUIProgressFinish() {
        this.onEnd.invoke();
    }

    /**
     * The start time is not passed on.
     */
    public void onUIProgressStart(long time) {
        this.onStart.invoke();
    }
}
