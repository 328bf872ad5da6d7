/*
 * Lays items out in a horizontal row but reports that neither axis can scroll, so RecyclerView
 * ignores drags and flings.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoScrollLinearLayoutManager : LinearLayoutManager {
    protected constructor(context: Context) : super(context, RecyclerView.HORIZONTAL, false)

    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false

}
