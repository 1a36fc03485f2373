/*
 * Puts a label item's text into the row's text view; label rows have no click handling.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyBagGroupItemsEditorLabelBinding
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.model.GroupItem

class GroupItemLabelViewHolder(
    private val binding: ItemMyBagGroupItemsEditorLabelBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GroupItem.LabelGroupItem) {
        binding.labelText.setText(item.text)
    }
}
