package app.ui.gallery.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that reloads the gallery items through the owner's enclosing presenter.
 */
public final
class VideoResetAction
extends Lambda implements Function0 {
    public final PresenterCallback owner;

    public VideoResetAction(PresenterCallback callback) {
        super(0);
        this.owner = callback;
    }

    @Override
    public Object invoke() {
        owner.this$0.loadItems();
        return Unit.INSTANCE;
    }
}
