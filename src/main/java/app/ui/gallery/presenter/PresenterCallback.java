package app.ui.gallery.presenter;

import com.taltato.animate.ui.gallery.presenter.GalleryPresenter;

/**
 * The gallery's load callback as the retry action sees it: it only carries the presenter that
 * loads the items again.
 */
public final class PresenterCallback {
    public final GalleryPresenter this$0;

    public PresenterCallback(GalleryPresenter presenter) {
        this.this$0 = presenter;
    }
}
