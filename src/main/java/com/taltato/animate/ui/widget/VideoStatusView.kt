/*
 * Draws three step images joined by two line views from an inflated layout. init looks up the five
 * views, loads the active and inactive dot drawables, and gives both lines the inactive dot,
 * wrapped in a TiledDrawableWrapper, as their background.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltato.animate.R
import app.ui.binding.ImageGridBinding
import app.animate.ui.anim.TiledDrawableWrapper

class VideoStatusView(context: Context, attrs: AttributeSet?)
        : ConstraintLayout(context, attrs, 0) {

    /**
     * Holds the three step ImageViews and the two line Views; a lookup throws a
     * NullPointerException naming the id when the layout lacks it.
     */
    private lateinit var binding: ImageGridBinding
    /**
     * Stays null if the inactive dot drawable cannot be loaded, and then both lines get no
     * background.
     */
    private var inactiveDot: Drawable? = null

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.view_video_status, this)
        binding = ImageGridBinding(
                this,
                rootView.findViewById<ImageView>(R.id.step1) ?:
                    throw NullPointerException("Missing required view with ID: "
                            + rootView.resources.getResourceName(R.id.step1)),
                rootView.findViewById<ImageView>(R.id.step2) ?:
                    throw NullPointerException("Missing required view with ID: "
                            + rootView.resources.getResourceName(R.id.step2)),
                rootView.findViewById<ImageView>(R.id.step3) ?:
                    throw NullPointerException("Missing required view with ID: "
                            + rootView.resources.getResourceName(R.id.step3)),
                rootView.findViewById<View>(R.id.step_line_1) ?:
                    throw NullPointerException("Missing required view with ID: "
                            + rootView.resources.getResourceName(R.id.step_line_1)),
                rootView.findViewById<View>(R.id.step_line_2) ?:
                    throw NullPointerException("Missing required view with ID: "
                            + rootView.resources.getResourceName(R.id.step_line_2))
        )

        val activeDot = context.getDrawable(R.drawable.ic_pattern_dot)
        val inactiveDotDrawable = context.getDrawable(R.drawable.ic_pattern_dot_inactive)
        if(activeDot != null) TiledDrawableWrapper(activeDot)
        // Only a non-null drawable is wrapped and stored.
        if(inactiveDotDrawable != null) inactiveDot = TiledDrawableWrapper(inactiveDotDrawable)


       // Both line views receive the same wrapper instance.
       binding.stepLine1.background = inactiveDot
       binding.stepLine2.background = inactiveDot
    }

}
