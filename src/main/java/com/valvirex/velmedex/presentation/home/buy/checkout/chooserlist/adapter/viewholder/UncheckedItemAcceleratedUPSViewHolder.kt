/*
 * Renders an unselected UPS accelerated option. bind copies the header, description, footer,
 * accessibility text and edit-button label from the item. The edit button's handler is set once in
 * init and calls onGoToLaunchUPSAccess without any item data.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemChooserListUpsUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.common.utils.extensions.debounceClick

class UncheckedItemAcceleratedUPSViewHolder(
    private val binding: ItemChooserListUpsUncheckedAcceleratedItemBinding,
    private val onGoToLaunchUPSAccess: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.buttonEditAddress.debounceClick {
            onGoToLaunchUPSAccess()
        }
        // The radio button is cleared once at construction, and bind never touches it.
        binding.radioButton.isChecked = false
    }

    fun bind(item: ChooserItem.ChooserItemUncheckedAcceleratedUPS) {
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        binding.root.contentDescription = item.contentDescription
        binding.buttonEditAddress.isVisible = item.isEditable
        // Here the label comes from the item, not from brand-based styling of the existing text.
        binding.buttonEditAddress.text = item.editButtonText
    }
}
