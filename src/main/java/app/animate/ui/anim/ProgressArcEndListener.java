/*
 * When an animation ends, fits the progress view's arc bounds to a square whose side is the view
 * height, centered horizontally on centerX and inset by half the progress stroke. It then sets the
 * accent paint fully transparent and the first circle paint fully opaque.
 */
package app.animate.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.taltato.animate.ui.widget.AnimatedCircularProgress;

public final class ProgressArcEndListener extends AnimatorListenerAdapter {

    public final AnimatedCircularProgress progress;


    public ProgressArcEndListener(AnimatedCircularProgress animatedCircularProgress) {
        this.progress = animatedCircularProgress;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animator) {
        AnimatedCircularProgress animatedCircularProgress = this.progress;
        // The half-stroke inset keeps the stroked arc inside the view: with height 100, centerX 50
        // and stroke 10, the bounds come out as 5, 5, 95, 95.
        float halfStroke = animatedCircularProgress.progressStrokeWidth / 2.0f;
        float left = animatedCircularProgress.centerX - animatedCircularProgress.getHeight() / 2.0f + halfStroke;
        float right = (animatedCircularProgress.getHeight() / 2.0f + animatedCircularProgress.centerX) - animatedCircularProgress.progressStrokeWidth / 2.0f;
        float bottom = animatedCircularProgress.getHeight() - animatedCircularProgress.progressStrokeWidth / 2.0f;
        animatedCircularProgress.arcBounds.set(left, halfStroke, right, bottom);
        animatedCircularProgress.accentPaint.setAlpha(0);
        animatedCircularProgress.firstCirclePaint.setAlpha(255);
    }
}
