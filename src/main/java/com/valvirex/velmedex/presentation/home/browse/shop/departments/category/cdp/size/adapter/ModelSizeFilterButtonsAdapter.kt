/*
 * Shows model-size options as a row of filter buttons built from the submitted list and tracks
 * which one is selected. Each view holder reports check changes through a lambda. On a check, the
 * adapter moves its selected index, refreshes the old and new rows, and then passes the id on to
 * the optional selection callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.valvirex.velmedex.databinding.ItemSizeFilterButtonBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size.ModelSizeUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.adapter.viewholder.BaseSizeFilterTagsAdapterViewHolder

private const val POSITION_ZERO = 0

class ModelSizeFilterButtonsAdapter(
    private val onItemSelectedCallback: ((Int) -> Unit)? = null
) : ListAdapter<ModelSizeUiModel, BaseSizeFilterTagsAdapterViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<ModelSizeUiModel>() {
        override fun areItemsTheSame(oldItem: ModelSizeUiModel, newItem: ModelSizeUiModel): Boolean {
            // Items are matched by label, so entries with equal labels count as the same row;
            // their contents are then compared by full equality.
            return oldItem.label == newItem.label
        }

        override fun areContentsTheSame(
            oldItem: ModelSizeUiModel,
            newItem: ModelSizeUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    // Position of the currently selected button
    private var rowIndex = POSITION_ZERO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSizeFilterTagsAdapterViewHolder {
        val binding = ItemSizeFilterButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // rowIndex and the list size are passed as the values they have when this holder is
        // created.
        return BaseSizeFilterTagsAdapterViewHolder(
            binding.root,
            rowIndex,
            currentList.size
        ) { checkedRowIndex, checkedId, isChecked ->
            if (isChecked) {
                // The old position is notified before rowIndex is reassigned and the new one
                // after, so both rows rebind and only one shows as selected.
                notifyItemChanged(rowIndex)
                rowIndex = checkedRowIndex
                notifyItemChanged(rowIndex)
                // Only a tap selects a size: the first row reports itself on every bind, which
                // would otherwise replace the shopper's choice whenever that row is shown again.
                onItemSelectedCallback?.invoke(checkedId)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseSizeFilterTagsAdapterViewHolder,
        position: Int
    ) {
        val item = currentList[position]
        // A null label binds as an empty string, and the id is narrowed with toInt.
        holder.bind(item.label ?: "", item.id.toInt())
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
