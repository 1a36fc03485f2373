/*
 * Uses the same separator view-type scheme as ListItemAdapter, but on paged data from
 * PagingDataAdapter. Items are read with getItem, which can return null for placeholders. Paging's
 * getItem also tells the adapter which positions are being accessed, so both the view-type lookup
 * and the bind count as accesses. Rows that are not separators get a bare empty View and no
 * binding.
 */
package app.plp.facet

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemLineSeparatorBinding
import com.valvirex.velmedex.databinding.ItemSpaceSeparatorBinding
import listitems.AdapterItem
import listitems.AdapterItems
import androidx.paging.PagingDataAdapter
import viewholders.EmptyViewHolder
import viewholders.LineSeparatorViewHolder
import viewholders.SpaceSeparatorViewHolder

abstract class PagedItemAdapter(diffUtil: DiffUtil.ItemCallback<AdapterItem>) :
    PagingDataAdapter<AdapterItem, RecyclerView.ViewHolder>(diffUtil) {

    // 9999 = line separator, 9998 = space separator, 9997 = empty view
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AdapterItems.DividerItem -> 9999
        is AdapterItems.SpacerItem -> 9998
        else -> 9997
    }

    /**
     * A null placeholder matches neither branch, so it is left unbound. Its view type is 9997,
     * which gives it an empty view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val currentItem = getItem(position)) {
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
                    // The empty holder also serves null placeholders until their page loads.
                    EmptyViewHolder(View(context))
                }
            }
        }

    companion object {
    }
}
