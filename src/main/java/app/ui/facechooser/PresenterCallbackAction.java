/*
 * Zero-argument callback bound to one presenter. The photo is read when invoke runs, not when the
 * action is built, and the one-shot routeBackSuccess command delivers it once.
 */
package app.ui.facechooser;

import com.taltato.animate.ui.facechooser.FaceChooserPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the photo of the owning presenter back as the result, unchanged.
 */
public final class PresenterCallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final FaceChooserPresenter owner;

    @Override
    public final Unit invoke() {
        owner.getViewState().routeBackSuccess(owner.photo);
        return Unit.INSTANCE;
    }

    public PresenterCallbackAction(FaceChooserPresenter owner) {
        super(0);
        this.owner = owner;
    }
}
