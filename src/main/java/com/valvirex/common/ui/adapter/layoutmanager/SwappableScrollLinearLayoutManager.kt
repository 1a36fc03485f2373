package com.valvirex.common.ui.adapter.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose scrolling along its own orientation
 * follows a scroll flag instead of the default behaviour.
 *
 */
class SwappableScrollLinearLayoutManager(
        context: Context,
        @RecyclerView.Orientation layoutOrientation: Int,
        reverseLayout: Boolean
) : LinearLayoutManager(context, layoutOrientation, reverseLayout) {
    /**
     * The constructor's orientation is kept, so the flag only ever governs the axis chosen at
     * construction.
     */
    private val orientation = layoutOrientation

    private var scrollEnabled = true

    /**
     * Sets whether scrolling along the constructor's orientation is allowed.
     */
    fun setScrollingEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * Only the axis matching that orientation follows scrollEnabled; the cross axis keeps the
     * default answer.
     */
    override fun canScrollHorizontally(): Boolean {
        return if (orientation == LinearLayoutManager.HORIZONTAL) {
            scrollEnabled
        } else {
            super.canScrollHorizontally()
        }
    }

    override fun canScrollVertically(): Boolean {
        return if (orientation == LinearLayoutManager.VERTICAL) {
            scrollEnabled
        } else {
            super.canScrollVertically()
        }
    }
}
