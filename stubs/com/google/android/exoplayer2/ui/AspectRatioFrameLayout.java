// Stand-in for ExoPlayer 2.x (not served): a FrameLayout that sizes itself to the video's aspect
// ratio inside the space it is given, by the resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    /** Fit inside the space, keeping the aspect ratio (letterbox). */
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    /** Fill the space, ignoring the aspect ratio. */
    public static final int RESIZE_MODE_FILL = 3;
    /** Cover the space, keeping the aspect ratio (cropped by the parent). */
    public static final int RESIZE_MODE_ZOOM = 4;

    private float aspectRatio;
    private int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    /** width / height of the video; 0 until it is known. */
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio <= 0 || width == 0 || height == 0 || resizeMode == RESIZE_MODE_FILL) {
            return;
        }
        // There is no tolerance here, so any ratio mismatch resizes; ExoPlayer leaves the size
        // alone within 1% and truncates rather than rounds.
        boolean videoWider = aspectRatio > (float) width / height;
        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = Math.round(width / aspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = Math.round(height * aspectRatio);
                break;
            case RESIZE_MODE_ZOOM:
                if (videoWider) {
                    width = Math.round(height * aspectRatio);
                } else {
                    height = Math.round(width / aspectRatio);
                }
                break;
            default:
                if (videoWider) {
                    height = Math.round(width / aspectRatio);
                } else {
                    width = Math.round(height * aspectRatio);
                }
                break;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
