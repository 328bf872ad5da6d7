package app.animate.ui.anim;

import com.taltato.animate.ui.widget.BottomNavigationView;

import g.o;
import g.v.a.a_2;
import g.v.a.l_2;
import g.v.b.i_2;

/**
 * Callback that forwards a fixed selection of index 0 to the bottom navigation view.
 */
public final class BottomNavigationCallback extends i_2 implements a_2 {

    public final BottomNavigationView bottomNavigationView;


    public BottomNavigationCallback(BottomNavigationView bottomNavigationView) {
        super(0);
        this.bottomNavigationView = bottomNavigationView;
    }

    // Passes index 0 to the view's navigation callback, if one is set.
    @Override // g.v.a.a_2
    public Object e() {
        l_2<Integer, o> callback = this.bottomNavigationView.getCallback();
        if (callback != null) {
            callback.u(0);
        }
        // Returns o.a because the interface requires an object result, and it carries no meaning
        // here.
        return o.a;
    }
}
