/*
 * Drives the progress view's paints and geometry around an animation. On start it hides the logo
 * and gives the progress paint the progress stroke width. On end it puts both arc paints back on
 * the circle stroke, sets the inner radius to the logo radius and the outer radius to half the
 * width, swaps the first circle for the logo, fits the arc to the logo circle and notifies the
 * action listener. Both callbacks end with invalidate so the next frame shows the new state.
 */
package app.animate.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.taltato.animate.ui.widget.AnimatedCircularProgress;

public final class ProgressStrokeListener extends AnimatorListenerAdapter {

    public final AnimatedCircularProgress progress;


    public ProgressStrokeListener(AnimatedCircularProgress animatedCircularProgress) {
        this.progress = animatedCircularProgress;
    }

    /**
     * Runs the reset in a fixed order so that all radii, alphas and bounds are final before the
     * listener is told and before the redraw is requested.
     */
    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animator) {
        AnimatedCircularProgress animatedCircularProgress = this.progress;
        animatedCircularProgress.innerArcBackgroundPaint.setStrokeWidth(animatedCircularProgress.circleStrokeWidth);
        animatedCircularProgress.progressPaint.setStrokeWidth(animatedCircularProgress.circleStrokeWidth);
        animatedCircularProgress.innerRadius = animatedCircularProgress.defaultLogoRadius;
        animatedCircularProgress.outerRadius = animatedCircularProgress.getWidth() / 2.0f;
        animatedCircularProgress.firstCirclePaint.setAlpha(0);
        animatedCircularProgress.logoPaint.setAlpha(255);
        float centerY = animatedCircularProgress.centerY;
        float radius = animatedCircularProgress.defaultLogoRadius;
        float stroke = animatedCircularProgress.circleStrokeWidth;
        float centerX = animatedCircularProgress.centerX;
        // The arc bounds are the logo circle inset by half the circle stroke: with center 50,50,
        // radius 20 and stroke 4, the bounds are 32, 32, 68, 68.
        animatedCircularProgress.arcBounds.set(stroke / 2.0f + (centerX - radius), stroke / 2.0f + (centerY - radius), centerX + radius - stroke / 2.0f, centerY + radius - stroke / 2.0f);
        // The action listener is optional, so completion is reported only when one is set, and
        // always before invalidate.
        AnimatedCircularProgress.ProgressListener actionListener = this.progress.getActionListener();
        if (actionListener != null) {
            actionListener.onCompleted();
        }
        this.progress.invalidate();
    }

    /**
     * Paints change before invalidate, so the first frame after start already has the logo hidden
     * and the progress stroke applied.
     */
    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        this.progress.logoPaint.setAlpha(0);
        AnimatedCircularProgress animatedCircularProgress = this.progress;
        animatedCircularProgress.innerArcBackgroundPaint.setStrokeWidth(animatedCircularProgress.circleStrokeWidth);
        animatedCircularProgress.progressPaint.setStrokeWidth(animatedCircularProgress.progressStrokeWidth);
        this.progress.invalidate();
    }
}
