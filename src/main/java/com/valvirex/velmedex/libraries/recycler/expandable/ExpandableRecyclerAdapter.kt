/*
 * Flattens the parent list into rows: each parent row is followed by one row per child while that
 * parent is in expandedParents. A tap on a parent holder reaches onParentToggled through the
 * expansionListener set at creation time. onParentToggled updates expandedParents, then inserts or
 * removes child rows and tells RecyclerView which ranges changed. rows has to be built in init
 * before RecyclerView first asks for getItemCount.
 */
package com.valvirex.velmedex.libraries.recycler.expandable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import expandable.AlignmentModel

/**
 * Subclasses get only these two values as viewType in onCreateParentViewHolder and
 * onCreateChildViewHolder.
 */
private const val TYPE_PARENT = 0
private const val TYPE_CHILD = 1

/**
 * A RecyclerView adapter over a list of parents, each showing its children below it while
 * expanded. Parents start expanded when [AlignmentModel.isInitiallyExpanded] says so. Positions
 * handed to the bind methods and to [ExpandCollapseListener] are indexes in the parent list.
 */
abstract class ExpandableRecyclerAdapter<P : AlignmentModel<C>, C, PVH : ParentViewHolder<P, C>, CVH : ChildViewHolder<C>>(
    private val parentList: List<P>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ExpandCollapseListener {
        fun onParentExpanded(parentPosition: Int)

        fun onParentCollapsed(parentPosition: Int)
    }

    /** One row: a parent (childPosition -1) or one of its children. */
    private class Row(val parentPosition: Int, val childPosition: Int)

    /**
     * Holds parent indexes, not row indexes. Property initializers run in declaration order, so
     * this set and rows exist before the init below calls buildRows.
     */
    private val expandedParents = parentList.indices.filter { parentList[it].isInitiallyExpanded }.toMutableSet()

    /**
     * Invariant: rows lists the parents in order, and each expanded parent's row is directly
     * followed by its children in childList order.
     */
    private val rows = mutableListOf<Row>()

    private var autoCollapseLastParent = false

    private var expandCollapseListener: ExpandCollapseListener? = null

    init {
        buildRows()
    }

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PVH

    abstract fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, parentPosition: Int, parent: P)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, parentPosition: Int, childPosition: Int, child: C)

    /**
     * When on, expanding a parent collapses the others, so one parent at most stays open.
     */
    fun setAutoCollapseLastParent(autoCollapse: Boolean) {
        autoCollapseLastParent = autoCollapse
    }

    fun setExpandCollapseListener(listener: ExpandCollapseListener?) {
        expandCollapseListener = listener
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position].childPosition < 0) TYPE_PARENT else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_PARENT) {
            // The listener is attached once per created holder, so a recycled holder still routes
            // its taps to this adapter.
            onCreateParentViewHolder(parent, viewType).also { holder ->
                holder.expansionListener = { parentHolder -> onParentToggled(parentHolder) }
            }
        } else {
            onCreateChildViewHolder(parent, viewType)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val parent = parentList[row.parentPosition]
        if (row.childPosition < 0) {
            val parentHolder = holder as PVH
            onBindParentViewHolder(parentHolder, row.parentPosition, parent)
            // The adapter's state wins over whatever the bind set.
            parentHolder.setExpanded(row.parentPosition in expandedParents)
        } else {
            onBindChildViewHolder(holder as CVH, row.parentPosition, row.childPosition, parent.childList[row.childPosition])
        }
    }

    private fun onParentToggled(holder: ParentViewHolder<P, C>) {
        // This is a row index. It is NO_POSITION while the holder's row is being removed or before
        // a pending layout places it, and then the tap is dropped.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val parentPosition = rows[position].parentPosition
        // The new state: true means this tap expands the parent.
        val expanded = parentPosition !in expandedParents
        // The tapped holder is updated directly. Parents collapsed below are refreshed by the
        // notifyItemChanged in collapse instead.
        holder.toggle(expanded)
        if (expanded) {
            if (autoCollapseLastParent) {
                // filter copies the set into a list first, so collapse can remove from
                // expandedParents without changing a set that is being iterated.
                expandedParents.filter { it != parentPosition }.forEach { collapse(it) }
            }
            expand(parentPosition)
            expandCollapseListener?.onParentExpanded(parentPosition)
        } else {
            collapse(parentPosition)
            expandCollapseListener?.onParentCollapsed(parentPosition)
        }
    }

    private fun expand(parentPosition: Int) {
        // add returns false for a parent that is already expanded, which stops its children from
        // being inserted twice.
        if (!expandedParents.add(parentPosition)) return
        // Example: parent 0 is expanded with two children and parent 1 is collapsed, so rows are
        // [P0, c0, c1, P1]. Expanding parent 1 gives rowOf(1) = 3, so its children start at row 4.
        val start = rowOf(parentPosition) + 1
        val children = parentList[parentPosition].childList.indices.map { Row(parentPosition, it) }
        rows.addAll(start, children)
        notifyItemRangeInserted(start, children.size)
    }

    private fun collapse(parentPosition: Int) {
        if (!expandedParents.remove(parentPosition)) return
        val parentRow = rowOf(parentPosition)
        val count = parentList[parentPosition].childList.size
        // Every removal shifts the later rows up, so the same index is removed count times.
        repeat(count) { rows.removeAt(parentRow + 1) }
        // This rebinds the parent so onBindViewHolder sets it to collapsed. Parents closed by
        // auto-collapse were never toggled.
        notifyItemChanged(parentRow)
        notifyItemRangeRemoved(parentRow + 1, count)
    }

    /**
     * The result is -1 only for a parent with no row. buildRows gives every parent a row.
     */
    private fun rowOf(parentPosition: Int): Int =
        rows.indexOfFirst { it.parentPosition == parentPosition && it.childPosition < 0 }

    /**
     * Example: parents A (expanded, 2 children) and B (collapsed, 1 child) give rows A, A0, A1, B.
     */
    private fun buildRows() {
        rows.clear()
        parentList.forEachIndexed { parentPosition, parent ->
            rows += Row(parentPosition, -1)
            if (parentPosition in expandedParents) {
                parent.childList.indices.forEach { rows += Row(parentPosition, it) }
            }
        }
    }
}
