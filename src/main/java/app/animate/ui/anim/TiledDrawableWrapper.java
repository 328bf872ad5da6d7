/*
 * Wraps one drawable and paints it as a grid of tiles across the wrapper's own bounds. Size,
 * state, tint, alpha and visibility calls are passed to the wrapped drawable. draw moves the
 * wrapped drawable to each tile position in turn and clears the forwardCallbacks flag while doing
 * so. The Drawable.Callback methods relay invalidate and schedule requests to this wrapper's own
 * callback only while that flag is set, so requests caused by the tiling are not passed up.
 */
package app.animate.ui.anim;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class TiledDrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * Starts true and is false only while draw runs; invalidateDrawable, scheduleDrawable and
     * unscheduleDrawable check it before relaying anything.
     */
    public boolean forwardCallbacks;
    /**
     * The drawable that is tiled and delegated to; it is public and not final, so it can be
     * replaced after construction.
     */
    public Drawable wrappedDrawable;

    public TiledDrawableWrapper(Drawable drawable) {
        this.wrappedDrawable = drawable;
        this.forwardCallbacks = true;
    }

    // Tiles the wrapped drawable over the bounds; its callbacks are ignored while tiling.
    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Cleared before any setBounds on the wrapped drawable, since resizing it can request an
        // invalidation that would otherwise be relayed to this wrapper's callback in the middle of
        // its own draw.
        this.forwardCallbacks = false;
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        int intrinsicWidth = this.wrappedDrawable.getIntrinsicWidth();
        int intrinsicHeight = this.wrappedDrawable.getIntrinsicHeight();
        // No intrinsic size (-1) or zero: one tile spans the bounds, so the loop still moves forward.
        if (intrinsicWidth <= 0) intrinsicWidth = bounds.width();
        // If the bounds are empty on an axis that has no intrinsic size, the step on that axis
        // becomes 0, but the matching loop test then fails on the first pass, so nothing is drawn
        // and the loop does not spin.
        if (intrinsicHeight <= 0) intrinsicHeight = bounds.height();
        // Tiles start on bounds.left and bounds.top, and the last tile may extend past the right
        // or bottom edge. Example: width 100 and tile 30 draws at 0, 30, 60 and 90.
        for (int left = bounds.left; left < (bounds.right + intrinsicWidth) - 1; left += intrinsicWidth) {
            // Rows restart at the top for each column, so tiles are painted column by column from
            // the top-left corner.
            int top = bounds.top;
            while (top < (bounds.bottom + intrinsicHeight) - 1) {
                // Every tile gets the full intrinsic size, so after draw the wrapped drawable
                // keeps the bounds of the last tile painted.
                this.wrappedDrawable.setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight);
                this.wrappedDrawable.draw(canvas);
                top += intrinsicHeight;
            }
        }
        // Set back only after all tiles are done; requests that arrive before this point are
        // dropped, not queued.
        this.forwardCallbacks = true;
    }

    @Override // android.graphics.drawable.Drawable
    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable
    public Drawable getCurrent() {
        Drawable current = this.wrappedDrawable.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current, "wrappedDrawable.current");
        return current;
    }

    /**
     * Reports one tile's size rather than the tiled area, so a host that sizes itself to the
     * intrinsic size shows a single tile.
     */
    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean getPadding(Rect padding) {
        Intrinsics.checkNotNullParameter(padding, "padding");
        return this.wrappedDrawable.getPadding(padding);
    }

    @Override // android.graphics.drawable.Drawable
    public int[] getState() {
        int[] state = this.wrappedDrawable.getState();
        Intrinsics.checkNotNullExpressionValue(state, "wrappedDrawable.state");
        return state;
    }

    @Override // android.graphics.drawable.Drawable
    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }

    /**
     * Turns an invalidation of the wrapped drawable into an invalidation of this wrapper, since
     * every tile is painted from that same drawable. The who argument is only checked for null.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(Drawable who) {
        Intrinsics.checkNotNullParameter(who, "who");
        if (this.forwardCallbacks) {
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isAutoMirrored() {
        return this.wrappedDrawable.isAutoMirrored();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public void jumpToCurrentState() {
        this.wrappedDrawable.jumpToCurrentState();
    }

    /**
     * Returns the wrapped drawable's setLevel result, so this wrapper reports a level change, and
     * is redrawn for it, only when the wrapped drawable did.
     */
    @Override // android.graphics.drawable.Drawable
    public boolean onLevelChange(int level) {
        return this.wrappedDrawable.setLevel(level);
    }

    /**
     * The wrapped drawable is not resized here; draw assigns its bounds per tile instead.
     */
    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
    }

    /**
     * Animation frames that the wrapped drawable schedules are rescheduled through this wrapper's
     * callback, except while draw is running.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        if (this.forwardCallbacks) {
            scheduleSelf(what, when);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAutoMirrored(boolean mirrored) {
        this.wrappedDrawable.setAutoMirrored(mirrored);
    }

    @Override // android.graphics.drawable.Drawable
    public void setChangingConfigurations(int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public void setDither(boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }

    @Override // android.graphics.drawable.Drawable
    public void setFilterBitmap(boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspot(float x, float y) {
        this.wrappedDrawable.setHotspot(x, y);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        this.wrappedDrawable.setHotspotBounds(left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setState(int[] stateSet) {
        Intrinsics.checkNotNullParameter(stateSet, "stateSet");
        return this.wrappedDrawable.setState(stateSet);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTint(int tintColor) {
        this.wrappedDrawable.setTint(tintColor);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintList(ColorStateList tint) {
        this.wrappedDrawable.setTintList(tint);
    }

    /**
     * A null mode is ignored, so the wrapped drawable keeps whatever tint mode it already had.
     */
    @Override // android.graphics.drawable.Drawable
    public void setTintMode(PorterDuff.Mode mode) {
        if (mode != null) {
            this.wrappedDrawable.setTintMode(mode);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setVisible(boolean visible, boolean restart) {
        // Non-short-circuit |: the wrapped drawable's visibility is updated even when super reports
        // a change.
        return super.setVisible(visible, restart) | this.wrappedDrawable.setVisible(visible, restart);
    }

    /**
     * Mirrors scheduleDrawable, so a runnable posted through the wrapper can be removed the same
     * way; during draw the request is dropped.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        if (this.forwardCallbacks) {
            unscheduleSelf(what);
        }
    }
}
