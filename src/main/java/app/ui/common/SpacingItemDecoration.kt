/*
 * Item decoration that sets fixed pixel offsets around every item. It then overrides the leading
 * edge of the first item and the trailing edge of the last item along the list's orientation.
 */
package app.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
        private val bottomSpaceSize: Int = 0,
        private val topSpaceSize: Int = 0,
        private val startSpaceSize: Int = 0,
        private val endSpaceSize: Int = 0,
        private val firstSpaceSize: Int = 0,
        private val lastSpaceSize: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
    ) {
        // This is null for layout managers not derived from LinearLayoutManager, and then the
        // first and last spacing is never applied.
        val orientation = (parent.layoutManager as? LinearLayoutManager)?.orientation

        // Zero means unset: that side keeps whatever offset outRect already holds.
        if (bottomSpaceSize != 0) outRect.bottom = bottomSpaceSize
        if (topSpaceSize != 0) outRect.top = topSpaceSize
        // Start and end map to left and right regardless of layout direction.
        if (startSpaceSize != 0) outRect.left = startSpaceSize
        if (endSpaceSize != 0) outRect.right = endSpaceSize

        if (firstSpaceSize != 0) when {
            // Example: in a vertical list with topSpaceSize 8 and firstSpaceSize 24, item 0 gets a
            // top offset of 24 and every other item gets 8.
            parent.getChildAdapterPosition(view) == 0 -> when (orientation) {
                RecyclerView.HORIZONTAL -> outRect.left = firstSpaceSize
                RecyclerView.VERTICAL -> outRect.top = firstSpaceSize
                else -> {
                }
            }
            else -> {
            }
        }

        if (lastSpaceSize != 0) when {
            // Compares against state.itemCount, so only the item at the final adapter position
            // gets the trailing offset.
            parent.getChildAdapterPosition(view) == state.itemCount - 1 ->
                when (orientation) {
                    RecyclerView.HORIZONTAL -> outRect.right = lastSpaceSize
                    RecyclerView.VERTICAL -> outRect.bottom = lastSpaceSize
                    else -> {
                    }
                }
            else -> {
            }
        }
    }
}
