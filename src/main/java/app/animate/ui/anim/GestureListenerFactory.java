package app.animate.ui.anim;

import g.v.a.a_2;
import g.v.b.i_2;

/**
 * Shared factory that creates a new ScrollIgnoringGestureListener on every call.
 */
public final class GestureListenerFactory extends i_2 implements a_2 {

    public static final GestureListenerFactory instance = new GestureListenerFactory();


    public GestureListenerFactory() {
        super(0);
    }

    @Override // g.v.a.a_2
    public Object e() {
        return new ScrollIgnoringGestureListener();
    }
}
