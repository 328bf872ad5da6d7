// Stand-in for BlurView (eightbitlab.com.blurview, not served): a FrameLayout that, once set up with
// setupWith, draws its overlay colour (the app's blurOverlayColor attribute, if it declares one)
// behind its children instead of a blurred copy of the views beneath it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private int overlayColor = Color.TRANSPARENT;
    private Controller controller;

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int overlayColorAttr = context.getResources().getIdentifier("blurOverlayColor", "attr", context.getPackageName());
        if (overlayColorAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{overlayColorAttr}, defStyleAttr, 0);
            overlayColor = a.getColor(0, Color.TRANSPARENT);
            a.recycle();
        }
        setWillNotDraw(false);
    }

    /** Starts drawing the overlay; rootView is the view the real library would blur. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        controller = new Controller(rootView);
        invalidate();
        return controller;
    }

    @Override
    public void draw(Canvas canvas) {
        if (controller != null) {
            canvas.drawColor(overlayColor);
        }
        super.draw(canvas);
    }

    private static final class Controller implements BlurViewFacade {
        final ViewGroup rootView;
        RenderScriptBlur algorithm;
        float radius;
        boolean hasFixedTransformationMatrix;
        boolean autoUpdate = true;

        Controller(ViewGroup rootView) {
            this.rootView = rootView;
        }

        @Override
        public BlurViewFacade setBlurAlgorithm(RenderScriptBlur algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            this.radius = radius;
            return this;
        }

        @Override
        public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            this.hasFixedTransformationMatrix = hasFixedTransformationMatrix;
            return this;
        }

        @Override
        public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
            this.autoUpdate = enabled;
            return this;
        }
    }
}
