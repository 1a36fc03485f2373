/*
 * Extension helpers for RecyclerView. One adds a grid decoration that puts a top margin on every
 * row after the first. The other scrolls back to the start.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val ZERO = 0
private const val ONE = 1

fun RecyclerView.addMarginToItemsInMultiRows(spanCount: Int, marginTop: Int) {
    // This does nothing unless a GridLayoutManager is already set, and each call adds one more
    // decoration.
    if (layoutManager is GridLayoutManager) {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val numberOfItems = parent.adapter?.itemCount ?: ZERO
                val numberOfRows = numberOfItems / spanCount

                if (position >= spanCount) {
                    outRect.top = marginTop
                }

                // numberOfRows uses integer division. Example: 7 items with span 3 give 2, so only
                // positions 3 to 5 have their bottom set to 0.
                if (position / spanCount == numberOfRows - ONE) {
                    outRect.bottom = ZERO
                }
            }
        })
    }
}

fun RecyclerView.scrollToFirstItem() {
    // Posting runs the scroll on a later main-thread message, after work that is already queued,
    // such as a pending layout.
    post {
        scrollToPosition(0)
    }
}
