/*
 * The PagingDataAdapter counterpart of DividerAdapter: it draws line and space separators itself
 * and hands every other GeneralAdapterItem to subclasses. Items come from getItem, which can
 * return null for a placeholder position whose page has not loaded yet. A null matches no divider
 * branch, so it is typed generic and has nothing bound. View types and holders must agree, because
 * binding casts the holder without checking it.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemLineSeparatorBinding
import com.valvirex.velmedex.databinding.ItemSpaceSeparatorBinding
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.velmedex.presentation.utils.adapter.models.ItemDivider
import com.valvirex.velmedex.presentation.utils.adapter.viewHolders.GenericViewHolder
import com.valvirex.velmedex.presentation.utils.adapter.viewHolders.LineSeparatorViewHolder
import com.valvirex.velmedex.presentation.utils.adapter.viewHolders.SpaceSeparatorViewHolder
import com.valvirex.common.ui.extensions.getInflater

abstract class PagingDividerAdapter(
    diffUtil: DiffUtil.ItemCallback<GeneralAdapterItem>
) : PagingDataAdapter<GeneralAdapterItem, RecyclerView.ViewHolder>(diffUtil) {

    companion object {
        /**
         * These are the same numbers as DividerAdapter's constants, so subclasses must keep their
         * own view types off 9997 to 9999.
         */
        const val PROFILE_PAGING_SPACE_TYPE = 9998
        const val PROFILE_PAGING_SEPARATOR_TYPE = 9999
        const val PROFILE_PAGING_GENERIC_TYPE = 9997
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            PROFILE_PAGING_SPACE_TYPE -> {
                val binding = ItemSpaceSeparatorBinding.inflate(inflater, parent, false)
                SpaceSeparatorViewHolder(binding)
            }
            PROFILE_PAGING_SEPARATOR_TYPE -> {
                val binding = ItemLineSeparatorBinding.inflate(inflater, parent, false)
                LineSeparatorViewHolder(binding)
            }
            else -> GenericViewHolder(view = View(inflater.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem also tells the paging machinery which position was accessed, and that can
        // trigger loading of a further page.
        val item = getItem(position)

        when (item) {
            is ItemDivider.ItemLineSeparator -> (holder as LineSeparatorViewHolder).bind(item.height)
            is ItemDivider.ItemSpaceSeparator -> (holder as SpaceSeparatorViewHolder).bind(item.height)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Reading the item here counts as a paging access too, just like the read during binding.
        val item = getItem(position)
        return when (item) {
            is ItemDivider.ItemLineSeparator -> PROFILE_PAGING_SEPARATOR_TYPE
            is ItemDivider.ItemSpaceSeparator -> PROFILE_PAGING_SPACE_TYPE
            else -> PROFILE_PAGING_GENERIC_TYPE
        }
    }
}
