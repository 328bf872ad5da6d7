/*
 * Spaces RecyclerView items by giving every item right and bottom offsets, and giving only items
 * on the leading edges a left or top offset as well. Each gap between items is therefore one
 * spacing wide, and the outer border matches it. Grid and linear layouts are handled per
 * orientation; with any other layout manager the rect is left unchanged.
 */
package app.gallery.adapter2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
        val childIndex = parent.getChildAdapterPosition(child)
        val manager = parent.layoutManager
        // The grid case must be tested first, because GridLayoutManager extends
        // LinearLayoutManager and would otherwise fall into the linear branch.
        if (manager is GridLayoutManager) {
            outRect.right = horizontalSpacing
            outRect.bottom = verticalSpacing
            if (manager.orientation == GridLayoutManager.VERTICAL) {
                // With spanCount 3 in a vertical grid, positions 0, 3 and 6 start rows and get a
                // left offset, and positions 0, 1 and 2 form the first row and get a top offset.
                if (childIndex % manager.spanCount == 0) {
                    outRect.left = horizontalSpacing
                }
                if (childIndex < manager.spanCount) {
                    outRect.top = verticalSpacing
                }
            } else {
                // Horizontally the roles swap: index % spanCount == 0 is the top cell of each
                // column, and indices below spanCount make up the first column.
                if (childIndex % manager.spanCount == 0) {
                    outRect.top = verticalSpacing
                }
                if (childIndex < manager.spanCount) {
                    outRect.left = horizontalSpacing
                }
            }
        } else if (manager is LinearLayoutManager) {
            outRect.right = horizontalSpacing
            outRect.bottom = verticalSpacing
            if (manager.orientation == LinearLayoutManager.VERTICAL) {
                if (childIndex == 0) {
                    outRect.top = verticalSpacing
                }
                outRect.left = horizontalSpacing
            } else {
                if (childIndex == 0) {
                    outRect.left = horizontalSpacing
                }
                outRect.top = verticalSpacing
            }
        }
    }
}
