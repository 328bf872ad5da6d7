/*
 * Immutable snapshot of a RectF's four edges. The float values are copied at construction, so
 * later changes to the source rect do not reach it.
 */
package app.crop;

import android.graphics.RectF;

public final class CropRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public CropRect(RectF rect) {
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}
