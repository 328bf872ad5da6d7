/*
 * Starts the media pipeline for the loading screen. invoke takes the fragment's presenter and
 * builds a MorphResultHandler and a MorphProgressHandler bound to this action. It then launches a
 * ProcessManagerCoroutine on the presenter with both paths. Every later callback reaches the
 * fragment through this object's fragment field.
 */
package app.ui.loading;

import app.animate.media.VideoProcessingManager;
import app.animate.media.ProcessManagerCoroutine;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

public final class ProcessMediaAction extends Lambda<Unit> implements Function0<Unit> {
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
    public Unit invoke() {
        VideoProcessingManager presenter = this.fragment.getPresenter();
        String audioPath = this.audioPath;
        String videoPath = this.videoPath;
        MorphResultHandler onResult = new MorphResultHandler(this);
        MorphProgressHandler onProgress = new MorphProgressHandler(this);
        // Both checks throw before anything is launched: one if the presenter is null, the other
        // if audioPath is null. videoPath is not checked here.
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(audioPath, "audioPath");
        // Argument order differs from the constructor: the video path comes first, then the audio
        // path.
        BuildersKt.launch(presenter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessManagerCoroutine(presenter, videoPath, audioPath, onProgress, onResult, null));
        return Unit.INSTANCE;
    }
}
