/*
 * Adds horizontal gaps: start spacing before the first item, item spacing after every item but the
 * last, and end spacing after the last.
 */
package app.plp.facet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val startSpacing: Int,
    private val endSpacing: Int,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // A view without an adapter position keeps zero offsets.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (itemPosition == 0) {
            outRect.left = startSpacing
        }

        // For example, with 3 items: item 0 gets left = start and right = item spacing, item 1
        // gets right = item spacing, and item 2 gets right = end. A single item gets both start
        // and end.
        if (itemPosition == itemCount - 1) {
            outRect.right = endSpacing
        }

        if (itemPosition < itemCount - 1) {
            outRect.right = itemSpacing
        }
    }
}
