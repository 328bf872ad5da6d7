/*
 * Sizes and places the camera ellipse from the preview's measured size just before the first draw,
 * then unregisters itself. It reaches the views through the fragment's binding, so it must run
 * while that binding is set.
 */
package app.live.video

import android.graphics.Matrix
import android.graphics.RectF
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

class PreDrawListener(
    private val fragment: LiveVideoFragment,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val matrix = Matrix().apply {
            setRectToRect(
                RectF(
                    0f,
                    0f,
                    fragment.binding!!.preview.width.toFloat(),
                    fragment.binding!!.preview.height.toFloat(),
                ), RectF(
                    fragment.binding!!.preview.width / 2f - fragment.binding!!.preview.width * 0.6f / 2f,
                    fragment.binding!!.preview.height / 2f - fragment.binding!!.preview.height * 0.6f / 2f,
                    fragment.binding!!.preview.width / 2f + fragment.binding!!.preview.width * 0.6f / 2f,
                    fragment.binding!!.preview.height / 2f + fragment.binding!!.preview.height * 0.6f / 2f,
                ), Matrix.ScaleToFit.FILL
            )
        }


        // The ellipse takes 60% of the preview's width and height, and its top margin is a tenth
        // of the preview's height; a 1000×1500 preview gives a 600×900 ellipse with a 150 margin.
        fragment.binding!!.cameraEllipse.layoutParams.width =
            (fragment.binding!!.preview.width * 0.6f).roundToInt()
        fragment.binding!!.cameraEllipse.layoutParams.height =
            (fragment.binding!!.preview.height * 0.6f).roundToInt()
        (fragment.binding!!.cameraEllipse.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            fragment.binding!!.preview.height / 10

        // Removing the listener here makes the sizing run only once.
        fragment.binding!!.cameraEllipse.viewTreeObserver.removeOnPreDrawListener(this)

        // Returning true lets the current draw go ahead.
        return true
    }
}
