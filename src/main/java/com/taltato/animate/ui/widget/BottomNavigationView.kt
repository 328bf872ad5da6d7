/*
 * A blurred, rounded bar that inflates the bottom-navigation layout into itself. A tap on the
 * effects tab goes through DebounceClickListener to BottomNavigationCallback. The two required
 * child views are checked once in init and held in an OverlayBinding. The blur over the parent's
 * content is set up each time the view is attached to a window.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animate.media.DebounceClickListener
import app.ui.binding.OverlayBinding
import app.animate.ui.anim.BottomNavigationCallback
import app.ui.util.clipRounded
import app.shared.android.view.ext.util.dp
import com.taltato.animate.R
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class BottomNavigationView(context: Context, attributeSet: AttributeSet?) : BlurView(context, attributeSet, 0) {

    var callback: ((Int) -> Unit)? = null
    private var bindingOrNull: OverlayBinding? = null
    /**
     * Non-null once init has found both views; reading it before then throws.
     */
    private val binding: OverlayBinding
        get() = bindingOrNull!!

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation, this)
        // OverlayBinding is built only when both views exist. Otherwise the elvis branch throws,
        // naming takePhoto if tabEffects was found and tabEffects if it was not.
        findViewById<ConstraintLayout?>(R.id.tabEffects)?.let { tabEffects ->
            findViewById<ImageView?>(R.id.takePhoto)?.let {
                bindingOrNull = OverlayBinding(this, tabEffects, it)
            }
        } ?: throw NullPointerException("Missing required view with ID: ${if (findViewById<ConstraintLayout?>(R.id.tabEffects) != null) {
            resources.getResourceName(R.id.takePhoto)
        } else {
            resources.getResourceName(R.id.tabEffects)
        }}")

        binding.tabEffects.setOnClickListener(DebounceClickListener(BottomNavigationCallback(this)))
        with(binding.root) {
            clipRounded(16f.dp)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // BlurView blurs what the given root draws behind this view. The cast requires the parent
        // to be a ViewGroup and throws otherwise.
        val blurController = setupWith(parent as ViewGroup)

        blurController.setBlurAlgorithm(RenderScriptBlur(context))
        blurController.setBlurRadius(20f)
        // Tells BlurView the view's transformation does not change; auto update then refreshes the
        // blur as the parent's content changes.
        blurController.setHasFixedTransformationMatrix(true)
        blurController.setBlurAutoUpdate(true)
    }

    fun setEffectsActive(active: Boolean) {

        requestLayout()
    }

    fun setGalleryActive(active: Boolean) {
        requestLayout()
    }
}
