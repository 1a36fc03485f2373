/*
 * Base adapter for plain lists that mix separators with other rows. Divider and spacer items map
 * to view types 9999 and 9998, and everything else maps to 9997. onCreateViewHolder builds the
 * holder matching each type, and onBindViewHolder passes the separator's value to it. Rows of any
 * other kind get a bare empty View and are not bound, so the class is used through subclasses.
 */
package app.plp.facet

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemLineSeparatorBinding
import com.valvirex.velmedex.databinding.ItemSpaceSeparatorBinding
import listitems.AdapterItem
import listitems.AdapterItems
import viewholders.EmptyViewHolder
import viewholders.LineSeparatorViewHolder
import viewholders.SpaceSeparatorViewHolder

abstract class ListItemAdapter(diffUtil: DiffUtil.ItemCallback<AdapterItem>) :
    ListAdapter<AdapterItem, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * This counts the same list that getItemViewType and onBindViewHolder index into.
     */
    override fun getItemCount(): Int = currentList.size

    // 9999 = line separator, 9998 = space separator, 9997 = empty view
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is AdapterItems.DividerItem -> 9999
        is AdapterItems.SpacerItem -> 9998
        else -> 9997
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = currentList[position]

        // The casts depend on getItemViewType and onCreateViewHolder pairing the same codes. A
        // subclass that changes one without the other gets a ClassCastException here. Items of any
        // other kind are left unbound.
        when (currentItem) {
            is AdapterItems.DividerItem -> (holder as LineSeparatorViewHolder).bind(currentItem.value)
            is AdapterItems.SpacerItem -> (holder as SpaceSeparatorViewHolder).bind(currentItem.value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        with(parent.inflater) {
            when (viewType) {
                9999 -> {
                    LineSeparatorViewHolder(ItemLineSeparatorBinding.inflate(this, parent, false))
                }
                9998 -> {
                    SpaceSeparatorViewHolder(ItemSpaceSeparatorBinding.inflate(this, parent, false))
                }
                else -> {
                    // Inside with(parent.inflater), context is the inflater's context.
                    EmptyViewHolder(View(context))
                }
            }
        }

    companion object {
    }
}
