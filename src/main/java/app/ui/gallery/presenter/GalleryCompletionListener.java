/*
 * When the media player finishes a track, finds the first gallery video whose model is marked
 * PLAYING, marks it STOPPED and asks the presenter's view to redraw that video's row, so the row
 * matches the now silent player.
 */
package app.ui.gallery.presenter;

import android.media.MediaPlayer;

import com.taltato.animate.ui.gallery.model.VideoModel;

import app.ui.gallery.view.GalleryView;

import app.gallery.adapter.GalleryItem;

import com.taltato.animate.ui.gallery.presenter.GalleryPresenter;

import java.util.Iterator;

public final
class GalleryCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GalleryPresenter presenter;

    public GalleryCompletionListener(GalleryPresenter galleryPresenter) {
        this.presenter = galleryPresenter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The scan goes in list order and ends at the first match; if no item is PLAYING, no
        // status changes and no row is redrawn.
        Iterator<GalleryItem.Video> it = this.presenter.items.iterator();
        Object playingItem = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((GalleryItem.Video) next).media.status == VideoModel.PlaybackStatus.PLAYING) {
                playingItem = next;
                break;
            }
        }
        GalleryItem.Video video = (GalleryItem.Video) playingItem;
        if (video != null) {
            video.media.setStatus(VideoModel.PlaybackStatus.STOPPED);
            GalleryView.GalleryViewDefaults.updateItemWithDefaults((GalleryView) this.presenter.getViewState(), video.media.position, null, 2, null);
        }
    }
}
