package app.animate.ui.anim;

import android.content.Context;
import android.view.GestureDetector;

import com.taltato.animate.ui.widget.CustomMotionLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a GestureDetector on demand for the given layout, using that layout's own gesture
 * listener.
 */
public final class GestureDetectorFactory extends Lambda implements Function0 {

    public final Context context;

    public final CustomMotionLayout layout;


    /**
     * Both the layout and the context are held by this object until invoke() is called.
     */
    public GestureDetectorFactory(CustomMotionLayout customMotionLayout, Context context) {
        super(0);
        this.layout = customMotionLayout;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new GestureDetector(this.context, this.layout.getGestureListener());
    }
}
