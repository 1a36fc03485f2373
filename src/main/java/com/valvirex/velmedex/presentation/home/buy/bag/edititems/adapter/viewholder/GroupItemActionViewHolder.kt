/*
 * Shows one action row, with the icon as the label's start drawable and the text beside it. A
 * debounced tap reports the row's action type through the callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyBagGroupItemsEditorActionBinding
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.model.GroupItem
import com.valvirex.common.utils.extensions.debounceClick

private const val NO_IMAGE_RESOURCE = 0

class GroupItemActionViewHolder(
    private val binding: ItemMyBagGroupItemsEditorActionBinding,
    private val onItemClick: (actionType: GroupItem.ActionGroupType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the click listener, so the row must be bound before it is tapped.
     * After recycling, a tap reports the most recently bound item.
     */
    private lateinit var item: GroupItem.ActionGroupItem

    init {
        binding.root.debounceClick {
            onItemClick(item.actionType)
        }
    }

    fun bind(item: GroupItem.ActionGroupItem) {
        this.item = item
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(item.icon, NO_IMAGE_RESOURCE, NO_IMAGE_RESOURCE, NO_IMAGE_RESOURCE)
        binding.actionText.setText(item.text)
    }
}
