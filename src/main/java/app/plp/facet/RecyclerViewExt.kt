/*
 * Adds a spacing decoration for grid lists and a deferred scroll-to-top helper for any
 * RecyclerView.
 */
package app.plp.facet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Nothing is added unless a GridLayoutManager is already set when this is called. Every item below
 * the first row gets spacing on top. For example, with span 3 and 6 items, lastRow is 2, so items
 * 3–5 fall in row index 1 and match the bottom check.
 */
fun RecyclerView.addGridSpacing(spanCount: Int, spacing: Int) {
    if (layoutManager is GridLayoutManager) {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                val lastRow = (itemCount / spanCount)

                if (itemPosition >= spanCount) {
                    outRect.top = spacing
                }

                if (itemPosition / spanCount == (lastRow - 1)) {
                    // At bottom. No need for bottom padding.
                    outRect.bottom = 0
                }
            }
        })
    }
}

fun RecyclerView.scrollToFirstItem() {
    // Posting queues the scroll to run after the current work on the view's message queue, rather
    // than calling it immediately.
    post { scrollToPosition(0) }
}
