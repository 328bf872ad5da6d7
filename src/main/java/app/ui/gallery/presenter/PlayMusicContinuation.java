/*
 * Coroutine body that loads a video's music URL into the presenter's shared media player and
 * starts it. create builds a fresh instance bound to the same presenter and video, invoke creates
 * one and runs it at once, and invokeSuspend makes the setDataSource, prepare and start calls in
 * that order, which the player requires.
 */
package app.ui.gallery.presenter;

import com.taltato.animate.ui.gallery.model.VideoModel;

import kotlin.jvm.internal.Intrinsics;

import com.taltato.animate.ui.gallery.presenter.GalleryPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.taltato.animate.ui.gallery.presenter.GalleryPresenter$playMusic$3", f = "GalleryPresenter.kt", l = {}, m = "invokeSuspend")
public final
class PlayMusicContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryPresenter presenter;
    public final VideoModel video;

    @Override
    public final
    Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PlayMusicContinuation(this.presenter, this.video, completion);
    }

    @Override
    public final
    Object invokeSuspend(Object result) {
        // A failure handed in as the resume result is rethrown before any player call is made.
        kotlin.ResultKt.throwOnFailure(result);
        // Any exception from the player, such as an unreachable URL or a player not in its idle
        // state, is only printed, so playback simply does not start and the coroutine still
        // completes normally.
        try {
            this.presenter.mediaPlayer.setDataSource(this.video.musicUrl);
            this.presenter.mediaPlayer.prepare();
            this.presenter.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final
    Object invoke(Object value, Object completion) {
        return ((PlayMusicContinuation) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public
    PlayMusicContinuation(GalleryPresenter galleryPresenter, VideoModel videoModel, Continuation completion) {
        super(2, completion);
        this.presenter = galleryPresenter;
        this.video = videoModel;
    }
}
