package app.animate.ui.anim;

import com.taltato.animate.ui.widget.BottomNavigationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that forwards a fixed selection of index 0 to the bottom navigation view.
 */
public final class BottomNavigationCallback extends Lambda<Unit> implements Function0<Unit> {

    public final BottomNavigationView bottomNavigationView;


    public BottomNavigationCallback(BottomNavigationView bottomNavigationView) {
        super(0);
        this.bottomNavigationView = bottomNavigationView;
    }

    // Passes index 0 to the view's navigation callback, if one is set.
    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Function1<Integer, Unit> callback = this.bottomNavigationView.getCallback();
        if (callback != null) {
            callback.invoke(0);
        }
        // Returns Unit.INSTANCE because the interface requires an object result, and it carries no meaning
        // here.
        return Unit.INSTANCE;
    }
}
