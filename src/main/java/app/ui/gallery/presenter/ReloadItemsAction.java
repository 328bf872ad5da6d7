/*
 * No-argument callback that asks the owning presenter to reload its items each time it is invoked,
 * usable wherever a Kotlin zero-argument function is expected.
 */
package app.ui.gallery.presenter;

import com.taltato.animate.ui.gallery.presenter.GalleryPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final
class ReloadItemsAction
extends Lambda implements Function0 {
    public final GalleryPresenter owner;

    public ReloadItemsAction(GalleryPresenter presenter) {
        super(0);
        this.owner = presenter;
    }

    @Override
    public Object invoke() {
        owner.loadItems();
        return Unit.INSTANCE;
    }
}
