package com.valvirex.velmedex.libraries.recycler.expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import expandable.AlignmentModel

/**
 * Holder of a parent row of an [ExpandableRecyclerAdapter]: a tap on the row expands or collapses
 * its children. A subclass that sets its own click listener on the row takes the tap instead.
 */
open class ParentViewHolder<P : AlignmentModel<C>, C>(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /** Set by the adapter, which keeps the expanded state of each parent and toggles it. */
    internal var expansionListener: ((holder: ParentViewHolder<P, C>) -> Unit)? = null

    private var expanded = false

    init {
        itemView.setOnClickListener(this)
    }

    fun isExpanded(): Boolean = expanded

    /**
     * Sets the state without telling the adapter; used when binding.
     */
    open fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Called after a tap changed the state.
     */
    open fun onExpansionToggled(expanded: Boolean) {
    }

    override fun onClick(v: View) {
        expansionListener?.invoke(this) ?: toggle(!expanded)
    }

    internal fun toggle(expanded: Boolean) {
        setExpanded(expanded)
        onExpansionToggled(expanded)
    }
}
