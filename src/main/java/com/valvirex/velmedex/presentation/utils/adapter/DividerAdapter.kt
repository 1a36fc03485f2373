/*
 * A base ListAdapter that renders line and space separator rows itself and leaves every other
 * GeneralAdapterItem to subclasses. getItemViewType maps each item to a view type.
 * onCreateViewHolder turns that type into a separator holder or an empty GenericViewHolder.
 * onBindViewHolder passes the separator's height to the holder. The type reported for a position
 * and the holder created for it must stay in step, because binding casts the holder without
 * checking it.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemLineSeparatorBinding
import com.valvirex.velmedex.databinding.ItemSpaceSeparatorBinding
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.velmedex.presentation.utils.adapter.models.ItemDivider
import com.valvirex.velmedex.presentation.utils.adapter.viewHolders.GenericViewHolder
import com.valvirex.velmedex.presentation.utils.adapter.viewHolders.LineSeparatorViewHolder
import com.valvirex.velmedex.presentation.utils.adapter.viewHolders.SpaceSeparatorViewHolder
import com.valvirex.common.ui.extensions.getInflater

abstract class DividerAdapter(
    diffUtil: DiffUtil.ItemCallback<GeneralAdapterItem>
) : ListAdapter<GeneralAdapterItem, RecyclerView.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Subclasses that add their own view types must stay clear of 9997 to 9999, because these
         * branches claim those numbers.
         */
        const val SPACE_TYPE = 9998
        const val SEPARATOR_TYPE = 9999
        const val GENERIC_TYPE = 9997
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            SPACE_TYPE -> {
                val binding = ItemSpaceSeparatorBinding.inflate(inflater, parent, false)
                SpaceSeparatorViewHolder(binding)
            }
            SEPARATOR_TYPE -> {
                val binding = ItemLineSeparatorBinding.inflate(inflater, parent, false)
                LineSeparatorViewHolder(binding)
            }
            else -> GenericViewHolder(view = View(inflater.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // Items that are not dividers fall through with nothing bound. A subclass that overrides
        // this method must call super or bind dividers itself.
        when (item) {
            is ItemDivider.ItemLineSeparator -> (holder as LineSeparatorViewHolder).bind(item.height)
            is ItemDivider.ItemSpaceSeparator -> (holder as SpaceSeparatorViewHolder).bind(item.height)
        }
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is ItemDivider.ItemLineSeparator -> SEPARATOR_TYPE
            is ItemDivider.ItemSpaceSeparator -> SPACE_TYPE
            else -> GENERIC_TYPE
        }
    }
}
