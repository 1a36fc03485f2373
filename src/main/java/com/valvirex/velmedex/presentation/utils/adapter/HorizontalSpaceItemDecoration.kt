/*
 * A RecyclerView decoration that puts outer spacing before the first item and after the last, and
 * a fixed gap after every other item. equals and hashCode compare the three spacings, so two
 * instances with the same values count as equal.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

private const val NO_MARGIN = 0

class HorizontalSpaceItemDecoration(
    private val startSpacing: Int = NO_MARGIN,
    private val endSpacing: Int = NO_MARGIN,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: NO_MARGIN

        // A view that is being removed has no adapter position, so it gets no offsets.
        if (position == RecyclerView.NO_POSITION) return

        if (position == 0) {
            outRect.left = startSpacing
        }

        if (position == itemCount - 1) {
            outRect.right = endSpacing
        }

        // Example with three items: the right offsets come out as itemSpacing, itemSpacing,
        // endSpacing. A single item gets startSpacing on the left and endSpacing on the right.
        if (position < itemCount - 1) {
            outRect.right = itemSpacing
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalSpaceItemDecoration) return false
        if (startSpacing != other.startSpacing) return false
        if (endSpacing != other.endSpacing) return false
        return itemSpacing == other.itemSpacing
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal instances always hash
        // alike.
        return (startSpacing * 31 + endSpacing) * 31 + itemSpacing
    }
}
