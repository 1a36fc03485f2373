/*
 * Pins a copy of the top list item in a separate header LinearLayout while a RecyclerView scrolls,
 * for positions the listener accepts. attach stores the parts, registers a scroll listener and
 * posts an update, and each scroll posts another. An update first removes stale header views and
 * hides the header if the next item overlaps it, then adds a view for the top item. The states map
 * and the position tag on each view tie header views to list positions.
 */
package app.plp.facet

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import product.adapters.ColorByPriceAdapter2

class StickyHeaderHelper {

    private lateinit var headerView: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ColorByPriceAdapter2
    private lateinit var listener: StickyPositionListener
    private var headerContainer: LinearLayout? = null
    private var headerPushed = false
    /**
     * Maps a position to whether it has a view in the header; removal sets false instead of
     * deleting the entry.
     */
    private val states by lazy { mutableMapOf<Int, Boolean>() }

    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scheduleUpdate()
            }
        }

    private fun addStickyItem(position: Int) {
        // Repeated updates at the same top position add only one header view.
        if (states[position] == true) return

        val parent = headerContainer ?: return
        // The view type comes from position -1, not from position; the view is then bound with the
        // real position's data.
        val sticky = adapter.createViewHolder(parent, adapter.getItemViewType(-1))
        adapter.bindViewHolder(sticky, position)
        val view = sticky.itemView
        // The tag is how removeStickyItem and updatePushState find this view.
        view.tag = position
        parent.addView(
            view,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Keeps the header hidden if the last push check found an overlap.
        parent.visibility = if (headerPushed) View.GONE else View.VISIBLE
        states[position] = true
        // Posting runs the relayout later on the view's message queue, not during this call.
        recyclerView.post { parent.requestLayout() }
    }

    private fun clearHeader() {
        states.clear()
        headerContainer?.removeAllViews()
    }

    private fun updateHeader() {
        getTopVisibleItem().let { pos ->
            if (pos >= 0 && listener.shouldStick(pos)) {
                removePassedItems(pos)
                addStickyItem(pos)
            }
        }
    }

    private fun setupHeader() {
        headerContainer = headerView
        with(headerView) {
            visibility = View.VISIBLE
        }

        recyclerView.addOnScrollListener(scrollListener)
    }

    fun attach(
        listener: StickyPositionListener,
        recyclerView: RecyclerView,
        adapter: ColorByPriceAdapter2,
        headerView: LinearLayout
    ) {
        this.listener = listener
        this.recyclerView = recyclerView
        this.adapter = adapter
        this.headerView = headerView

        setupHeader()
        // setupHeader must run first so headerContainer is set; clearHeader then drops views left
        // from an earlier attach.
        clearHeader()
        scheduleUpdate()
    }

    fun detach() {
        // Only hides the container; its views and states stay until the next attach clears them.
        headerContainer?.visibility = View.GONE
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun scheduleUpdate() {
        // Posting lets the RecyclerView finish the current scroll first; push state runs before
        // the header update so stale views go first.
        recyclerView.post {
            updatePushState()
            updateHeader()
        }
    }

    private fun removePassedItems(topPosition: Int) {
        if (topPosition < 0) return
        // Removes views for positions above the top, e.g. top moving from 3 to 5 removes 3, and
        // for positions no longer sticky.
        states.entries.forEach { (position, isStuck) ->
            if (isStuck && (!listener.shouldStick(position) || position < topPosition)) {
                removeStickyItem(position)
            }
        }
    }

    private fun removeStickyItem(position: Int) {
        if (states[position] != true) return

        headerContainer?.findViewWithTag<View>(position)?.let {
            headerContainer?.removeView(it)
        }
        states[position] = false
    }

    // Hides the header while the next item's left edge overlaps the current sticky view.
    private fun updatePushState() {
        val firstVisible = getTopVisibleItem()
        if (firstVisible >= 0) {
            states.entries.forEach { (position, isStuck) ->
                if (isStuck && (!listener.shouldStick(position) || position > firstVisible)) {
                    removeStickyItem(position)
                }
            }

            val currentSticky =
                headerContainer?.findViewWithTag<View>(firstVisible) ?: return
            val rightEdge = currentSticky.right
            val nextPosition = firstVisible + 1
            // A missing adapter gives -1, which skips the next-item lookup.
            val itemCount = recyclerView.adapter?.itemCount ?: -1
            val nextView =
                if (itemCount >= 0 && nextPosition < itemCount) {
                    layoutManager()?.S(nextPosition)
                } else {
                    null
                }
            // E.g. a sticky right edge of 120 and next left of 100 hides the header; with no next
            // view the edge meets itself, giving false.
            headerPushed = rightEdge > (nextView?.left ?: rightEdge)
            headerContainer?.visibility =
                if (headerPushed) View.GONE else View.VISIBLE
        }
    }

    private fun layoutManager() =
        recyclerView.layoutManager as? LinearLayoutManager

    /**
     * Falls back to 0 when there is no LinearLayoutManager.
     */
    private fun getTopVisibleItem() =
        layoutManager()?.m2() ?: 0

    interface StickyPositionListener {
        fun shouldStick(itemPosition: Int): Boolean
    }
}
