/*
 * Once the media player has finished preparing, tells the presenter's current view to update the
 * row at the position captured when this listener was built, passing a fixed string argument.
 */
package app.ui.gallery.presenter;

import android.media.MediaPlayer;

import app.ui.gallery.view.GalleryView;

import com.taltato.animate.ui.gallery.presenter.GalleryPresenter;

public final
class GalleryPreparedListener implements MediaPlayer.OnPreparedListener {
    public final GalleryPresenter presenter;
    public final int position;

    public GalleryPreparedListener(GalleryPresenter galleryPresenter, int position) {
        this.presenter = galleryPresenter;
        this.position = position;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ((GalleryView) this.presenter.getViewState()).updateItem(this.position, "2");
    }
}
