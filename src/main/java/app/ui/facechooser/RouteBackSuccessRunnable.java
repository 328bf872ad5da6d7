package app.ui.facechooser;

import com.taltato.animate.ui.facechooser.FaceChooserPresenter;

/**
 * Sends routeBackSuccess to the view state, passing the presenter's photo as the result.
 */
public final class RouteBackSuccessRunnable implements Runnable {
    public final FaceChooserFragment owner;

    @Override
    public final void run() {
        FaceChooserFragment fragment = owner;
        FaceChooserPresenter presenter = fragment.getPresenter();
        presenter.getViewState().routeBackSuccess(presenter.photo);
    }

    public RouteBackSuccessRunnable(FaceChooserFragment owner) {
        this.owner = owner;
    }
}
