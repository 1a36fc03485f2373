/*
 * Gives RecyclerView items spacing: uniform offsets on chosen sides for every item, plus extra
 * leading space for the first item and trailing space for the last. Those two are placed along the
 * list's orientation. Each call writes only the sides whose size is non-zero, and it writes them
 * in order, so the later first and last rules override the uniform values.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val ZERO = 0
private const val ONE = 1

class QuickBarSpaceDecorator(
    private val bottomSpaceSize: Int = ZERO,
    private val topSpaceSize: Int = ZERO,
    private val startSpaceSize: Int = ZERO,
    private val endSpaceSize: Int = ZERO,
    private val firstSpaceSize: Int = ZERO,
    private val lastSpaceSize: Int = ZERO
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // This is null when the layout manager is not linear, and then the first and last spacing
        // is skipped.
        val orientation = (parent.layoutManager as? LinearLayoutManager)?.orientation
        // Zero means unset, so that side keeps the offset already in outRect.
        if (bottomSpaceSize != ZERO) {
            outRect.bottom = bottomSpaceSize
        }

        if (topSpaceSize != ZERO) {
            outRect.top = topSpaceSize
        }

        if (startSpaceSize != ZERO) {
            // Start and end are written to left and right whatever the layout direction.
            outRect.left = startSpaceSize
        }

        if (endSpaceSize != ZERO) {
            outRect.right = endSpaceSize
        }

        // For example, with top 8 and first 24 in a vertical list, the first item gets a top of 24
        // and the others get 8.
        if (firstSpaceSize != ZERO && parent.getChildAdapterPosition(view) == ZERO) {
            if (orientation == RecyclerView.HORIZONTAL) {
                outRect.left = firstSpaceSize
            } else if (orientation == RecyclerView.VERTICAL) {
                outRect.top = firstSpaceSize
            }
        }

        // The last position is taken from state.itemCount minus one. For example, with ten items,
        // the item at position 9 gets the trailing space.
        if (lastSpaceSize != ZERO &&
            parent.getChildAdapterPosition(view) == state.itemCount - ONE
        ) {
            if (orientation == RecyclerView.HORIZONTAL) {
                outRect.right = lastSpaceSize
            } else if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = lastSpaceSize
            }
        }
    }
}
