package app.ui.facechooser;

import g.o;
import g.v.b.i_2;

/**
 * Calls handle on the helper of the owning presenter.
 */
public final class PresenterCallbackAction extends i_2 implements g.v.a.a_2 {
    public final FaceChooserPresenterCallback owner;

    @Override
    public final Object e() {
        owner.this$0.helper.handle();
        return o.a;
    }

    public PresenterCallbackAction(FaceChooserPresenterCallback owner) {
        super(0);
        this.owner = owner;
    }
}
