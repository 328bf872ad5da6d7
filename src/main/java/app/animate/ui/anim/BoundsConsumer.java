/*
 * Callback that receives a RectF of float bounds through accept.
 */
package app.animate.ui.anim;

import android.graphics.RectF;

public interface BoundsConsumer {
    void accept(RectF rectF);
}
