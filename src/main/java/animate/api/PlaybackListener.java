package animate.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts playback events to three callbacks; progress is reported as a percentage.
 */
public final class PlaybackListener extends e.a.a.a.d_2 {
    public final Function0 onEnd;

    public final Function0 onStart;

    public final Function1 onProgress;


    public PlaybackListener(Function0 onStart, Function1 onProgress, Function0 onEnd) {

        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onEnd = onEnd;
    }

    @Override
    public void f(long elapsed, long total, float fraction, float rate) {
        // A fraction of 0.25 is reported as 25.0.
        this.onProgress.invoke(Float.valueOf(fraction * 100f));
    }

    @Override
    public void g() {
        this.onEnd.invoke();
    }

    @Override
    public void h(long time) {
        this.onStart.invoke();
    }
}
