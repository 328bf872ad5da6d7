/*
 * Coroutine body run when play is pressed on a gallery row; it flips that video between PLAYING
 * and STOPPED and keeps the presenter's shared media player in step. It first finds the video that
 * was already PLAYING, then flips the tapped item, then either hands audio over from the old row
 * to the tapped one, tears the player down when the tapped row was the one playing, or starts
 * audio when nothing was playing. Affected rows are redrawn through the presenter's view, and
 * non-video items are ignored.
 */
package app.ui.gallery.presenter;

import app.di.ServiceLocator;

import app.analytics.events.PressedSoundOnTemplate;

import com.taltato.animate.ui.gallery.model.VideoModel;

import app.ui.gallery.view.GalleryView;

import app.gallery.adapter.GalleryItem;

import kotlin.jvm.internal.Intrinsics;

import com.taltato.animate.ui.gallery.presenter.GalleryPresenter;

import kotlinx.coroutines.Job;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.taltato.animate.ui.gallery.presenter.GalleryPresenter$onVideoPlayPressed$1", f = "GalleryPresenter.kt", l = {}, m = "invokeSuspend")
public final
class VideoPlayPressedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryPresenter presenter;
    public final GalleryItem item;
    public final int position;

    @Override
    public final
    Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new VideoPlayPressedContinuation(this.presenter, this.item, this.position, completion);
    }

    @Override
    public final
    Object invokeSuspend(Object result) {
        Object playingItem;
        VideoModel.PlaybackStatus stopped = VideoModel.PlaybackStatus.STOPPED;
        VideoModel.PlaybackStatus playing = VideoModel.PlaybackStatus.PLAYING;
        kotlin.ResultKt.throwOnFailure(result);
        GalleryItem galleryItem = this.item;
        if (galleryItem instanceof GalleryItem.Video) {
            // This search runs before the tapped item is flipped, so it captures what was playing
            // at the moment of the press, which may be the tapped item itself.
            Iterator<GalleryItem.Video> it = this.presenter.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    playingItem = null;
                    break;
                }
                Object next = it.next();
                if (Boolean.valueOf(((GalleryItem.Video) next).media.status == playing).booleanValue()) {
                    playingItem = next;
                    break;
                }
            }
            GalleryItem.Video video = (GalleryItem.Video) playingItem;
            // Ordinals follow the enum's declaration order, 0 for PLAYING and 1 for STOPPED, so a
            // playing item becomes STOPPED and a stopped one becomes PLAYING.
            int ordinal = ((GalleryItem.Video) this.item).media.status.ordinal();
            if (ordinal == 0) {
                ((GalleryItem.Video) this.item).media.setStatus(stopped);
            } else if (ordinal == 1) {
                // The analytics event with the video's id is sent only when sound is switched on,
                // not when it is switched off.
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                serviceLocator.getScreenTracker().trackEvent(new PressedSoundOnTemplate(((GalleryItem.Video) this.item).media.id));
                ((GalleryItem.Video) this.item).media.setStatus(playing);
            }
            if (video != null) {
                // A different row was playing: its status is flipped by the same ordinal rule, its
                // row is redrawn, and audio starts for the tapped video; for example, with row 3
                // playing and row 5 tapped, row 3 is marked STOPPED and row 5's audio starts.
                if (video.media.position != this.position) {
                    int playingOrdinal = video.media.status.ordinal();
                    if (playingOrdinal == 0) {
                        video.media.setStatus(stopped);
                    } else if (playingOrdinal == 1) {
                        video.media.setStatus(playing);
                    }
                    GalleryView.GalleryViewDefaults.updateItemWithDefaults((GalleryView) this.presenter.getViewState(), video.media.position, null, 2, null);
                    GalleryPresenter.playAudio(this.presenter, ((GalleryItem.Video) this.item).media, this.position);
                } else {
                    // Same row: the tapped item's new status decides, with PLAYING starting its
                    // audio and STOPPED tearing the player down.
                    int itemOrdinal = ((GalleryItem.Video) this.item).media.status.ordinal();
                    if (itemOrdinal == 0) {
                        GalleryPresenter.playAudio(this.presenter, ((GalleryItem.Video) this.item).media, this.position);
                    } else if (itemOrdinal == 1) {
                        // Teardown cancels any pending playback job, stops the player and clears
                        // its prepared listener only if it is actually playing, then resets it to
                        // the idle state that a later setDataSource call needs.
                        GalleryPresenter galleryPresenter = this.presenter;
                        Job job = galleryPresenter.playbackJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        if (galleryPresenter.mediaPlayer.isPlaying()) {
                            galleryPresenter.mediaPlayer.stop();
                            galleryPresenter.mediaPlayer.setOnPreparedListener(null);
                        }
                        galleryPresenter.mediaPlayer.reset();
                    }
                }
            }
            // With nothing playing before the press, the tapped video's audio is started without
            // checking its new status.
            if (video == null) {
                GalleryPresenter.playAudio(this.presenter, ((GalleryItem.Video) this.item).media, this.position);
            }
            // The tapped row is redrawn in every video case so it shows its new status.
            GalleryView.GalleryViewDefaults.updateItemWithDefaults((GalleryView) this.presenter.getViewState(), this.position, null, 2, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final
    Object invoke(Object value, Object completion) {
        return ((VideoPlayPressedContinuation) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public
    VideoPlayPressedContinuation(GalleryPresenter galleryPresenter, GalleryItem galleryItem, int position, Continuation completion) {
        super(2, completion);
        this.presenter = galleryPresenter;
        this.item = galleryItem;
        this.position = position;
    }
}
