/*
 * Zero-argument function whose shared instance builds a new ScrollIgnoringGestureListener on each
 * invoke, so no listener object is shared between callers.
 */
package app.animate.ui.anim;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GestureListenerFactory extends Lambda implements Function0 {

    public static final GestureListenerFactory instance = new GestureListenerFactory();


    public GestureListenerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new ScrollIgnoringGestureListener();
    }
}
