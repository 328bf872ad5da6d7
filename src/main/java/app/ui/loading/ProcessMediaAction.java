package app.ui.loading;

import app.animate.media.MorphingRenderer;
import app.animate.media.ProcessManagerCoroutine;

import g.o;

import java.util.Objects;

/**
 * Starts media processing for one audio and video path pair, wiring image result and progress
 * callbacks back to the fragment.
 */
public final class ProcessMediaAction extends g.v.b.i_2 implements g.v.a.a_2 {
    public final LoadingFragment fragment;
    public final String audioPath;
    public final String videoPath;

    public ProcessMediaAction(LoadingFragment loadingFragment, String audioPath, String videoPath) {
        super(0);
        this.fragment = loadingFragment;
        this.audioPath = audioPath;
        this.videoPath = videoPath;
    }

    @Override
    public Object e() {
        MorphingRenderer presenter = this.fragment.getPresenter();
        String audioPath = this.audioPath;
        String str = this.videoPath;
        ImagePathHandler onResult = new ImagePathHandler(this);
        ProgressHandler onProgress = new ProgressHandler(this);
        // Presenter and audio path are required; the video path is passed on without a null check.
        Objects.requireNonNull(presenter);
        b.f.c.i_2.j(audioPath, "audioPath");
        g.s.k.a.b_2.y(presenter, null, 0, new ProcessManagerCoroutine(presenter, str, audioPath, onProgress, onResult, null), 3, null);
        return o.a;
    }
}
