/*
 * Copies a RecyclerView header item into a separate LinearLayout, so that the header for the first
 * visible position stays pinned. attachRecyclerView stores the list, adapter, header test and
 * container, registers a scroll listener, and then clears and refreshes; every other member
 * depends on those lateinit fields being set first. Each scroll posts a pass that first removes
 * stale copies and decides from item edges whether to hide the container. It then adds a copy for
 * the first visible position if that position is a header. Copies are tagged with their adapter
 * position and tracked in currentHeaderViewMap.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductColorByPriceAdapter

class StickyHeaderItemDecoration {

    interface StickyHeaderInterface {
        fun isHeader(itemPosition: Int): Boolean
    }

    private lateinit var headerView: LinearLayout
    private var stickyHeaderContainer: LinearLayout? = null
    /**
     * True means a tagged copy for that position is in the container; removal sets the value to
     * false instead of deleting the key.
     */
    private val currentHeaderViewMap: MutableMap<Int, Boolean> by lazy { mutableMapOf() }
    private lateinit var listener: StickyHeaderInterface
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ProductColorByPriceAdapter
    /**
     * Written by removeInvalidHeaders and read by addHeaderViewFromPosition, so a copy added while
     * the header overlaps stays hidden.
     */
    private var isOverlapping = false

    private val onScrollChangeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            refreshHeader()
        }
    }

    fun attachRecyclerView(
        listener: StickyHeaderInterface,
        recyclerView: RecyclerView,
        adapter: ProductColorByPriceAdapter,
        headerView: LinearLayout
    ) {
        this.listener = listener
        this.recyclerView = recyclerView
        this.adapter = adapter
        this.headerView = headerView
        initContainer()
        clearHeaderViews()
        refreshHeader()
    }

    private fun initContainer() {
        stickyHeaderContainer = headerView
        headerView.visibility = VISIBLE
        recyclerView.addOnScrollListener(onScrollChangeListener)
    }

    private fun clearHeaderViews() {
        currentHeaderViewMap.clear()
        stickyHeaderContainer?.removeAllViews()
    }

    private fun addHeaderViewFromPosition(position: Int) {
        if (currentHeaderViewMap[position] == true) return
        stickyHeaderContainer?.let { headerContainer ->
            val viewHolder = adapter.createViewHolder(headerContainer, adapter.getItemViewType(-1))
            adapter.bindViewHolder(viewHolder, position)
            val view = viewHolder.itemView
            // findViewWithTag uses this tag to locate the copy when it is removed later.
            view.tag = position
            headerContainer.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            headerContainer.visibility = if (isOverlapping.not()) VISIBLE else GONE
            currentHeaderViewMap[position] = true
            recyclerView.post {
                headerContainer.requestLayout()
            }
        }
    }

    private fun removeHeaderViewFromPosition(position: Int) {
        if (currentHeaderViewMap[position] != true) return
        val view = stickyHeaderContainer?.findViewWithTag<View>(position)
        if (view != null) {
            stickyHeaderContainer?.removeView(view)
        }
        // Setting the value of an existing key does not change the map's structure, so the loops
        // that call this while iterating the map keep going.
        currentHeaderViewMap[position] = false
    }

    private fun drawHeaders() {
        val firstVisiblePosition =
            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // A value of -1 (RecyclerView.NO_POSITION) means nothing is laid out; a layout manager
        // that is not linear falls back to position 0.
        if (firstVisiblePosition < 0) return
        if (listener.isHeader(firstVisiblePosition)) {
            removeExistingHeaders(firstVisiblePosition)
            addHeaderViewFromPosition(firstVisiblePosition)
        }
    }

    private fun removeExistingHeaders(targetPosition: Int) {
        if (targetPosition < 0) return
        for ((position, isDrawn) in currentHeaderViewMap) {
            // Keeps headers at or after the target and drops earlier ones: with copies for 2 and 5
            // and a target of 5, only 2 is removed.
            if (listener.isHeader(position) && position >= targetPosition) {
                continue
            }
            if (isDrawn)
                removeHeaderViewFromPosition(position)
        }
    }

    private fun removeInvalidHeaders() {
        val firstVisiblePosition =
            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        if (firstVisiblePosition < 0) return
        for ((position, isDrawn) in currentHeaderViewMap) {
            val isHeader = listener.isHeader(position)
            // Keeps headers at or before the first visible item, so scrolling back from 8 to 3
            // removes the copy for 8.
            if (isHeader && position <= firstVisiblePosition) {
                continue
            }
            if (isDrawn)
                removeHeaderViewFromPosition(position)
        }
        val view = stickyHeaderContainer?.findViewWithTag<View>(firstVisiblePosition)
        if (view != null) {
            val headerRight = view.right
            val itemCount = recyclerView.adapter?.itemCount ?: -1
            // With no adapter, or when the first visible item is the last one, there is no next
            // view; nextViewLeft then equals the header's own right edge, and the container stays
            // visible.
            val nextView =
                if (itemCount < 0 || firstVisiblePosition >= itemCount - 1) {
                    if (firstVisiblePosition < itemCount - 1) return
                    null
                } else {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findViewByPosition(firstVisiblePosition + 1)
                }
            // Hide the sticky header while it overlaps the next item.
            val nextViewLeft = nextView?.left ?: view.right
            // For example, a copy ending at 120 px and a next item starting at 100 px overlap, so
            // the container is hidden.
            this.isOverlapping = (headerRight > nextViewLeft)
            stickyHeaderContainer?.visibility = if (isOverlapping) GONE else VISIBLE
        }
    }

    fun refreshHeader() {
        // Posting defers the pass until after pending layout, so the first visible position and
        // the view edges are current.
        recyclerView.post {
            removeInvalidHeaders()
            drawHeaders()
        }
    }

    fun clearReferences() {
        // The map and the child views are left in place; attachRecyclerView clears them on the
        // next attach.
        stickyHeaderContainer?.visibility = GONE
        recyclerView.removeOnScrollListener(onScrollChangeListener)
    }
}
