package app.ui.facechooser;

import com.taltato.animate.ui.facechooser.FaceChooserPresenter;

import g.z.k_2;

/**
 * Sends routeBackSuccess to the view state, passing the presenter's helper as the result.
 */
public final class RouteBackSuccessRunnable implements Runnable {
    public final FaceChooserFragmentCallback owner;

    @Override
    public final void run() {
        FaceChooserFragment fragment = owner.this$0;
        // This value is read but not used.
        k_2[] delegatedProperties = FaceChooserFragment.delegatedProperties;
        FaceChooserPresenter $this$routeBackSuccess$p = fragment.getPresenter2();
        $this$routeBackSuccess$p.getViewState().routeBackSuccess($this$routeBackSuccess$p.helper);
    }

    public RouteBackSuccessRunnable(FaceChooserFragmentCallback owner) {
        this.owner = owner;
    }
}
