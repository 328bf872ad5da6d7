/*
 * An error placeholder that inflates its layout into itself and offers setters for an icon, a
 * title and a description. Each setter looks up its child by id on every call. Setting an icon or
 * a title also makes it visible, while setDescription leaves visibility unchanged.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.taltato.animate.R

class ErrorStubView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    init {
        inflate(context, R.layout.layout_error_stub, this)
    }

    fun setIcon(@DrawableRes resId: Int) {
        setIconVisible(true)
        findViewById<ImageView>(R.id.errorIconView).setImageResource(resId)
    }

    fun setIconVisible(visible: Boolean) {
        // Setting isVisible to false makes the view GONE, so the hidden view takes no space in the
        // layout.
        findViewById<ImageView>(R.id.errorIconView).isVisible = visible
    }

    fun setTitle(title: String) {
        setTitleVisible(true)
        findViewById<TextView>(R.id.errorTitleView).text = title
    }

    fun setTitleVisible(visible: Boolean) {
        findViewById<TextView>(R.id.errorTitleView).isVisible = visible
    }

    fun setDescription(description: String) {
        findViewById<TextView>(R.id.errorDescriptionView).setText(description)
    }
}
