/*
 * Renders an unselected accelerated option that can be chosen or edited. bind stores the item id
 * in itemId. Two click handlers are registered once in init, one on the whole row and one on the
 * edit button. Each reads that field, so it reports the id of the item currently bound through
 * onItemClick or onGoToEditAddress.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemChooserListUncheckedAcceleratedItemBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class UncheckedItemAcceleratedViewHolder(
    private val binding: ItemChooserListUncheckedAcceleratedItemBinding,
    private val onItemClick: (String) -> Unit,
    private val onGoToEditAddress: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Because this is lateinit, both handlers need bind to have run before any click.
     */
    private lateinit var itemId: String

    init {
        binding.buttonEditAddress.debounceClick {
            onGoToEditAddress(itemId)
        }

        binding.root.debounceClick {
            onItemClick(itemId)
        }
    }

    fun bind(item: ChooserItem.ChooserItemUncheckedAccelerated) {
        itemId = item.id
        // DEFAULT_CHECK_STATE is false in this file, so the radio button is cleared on each bind.
        binding.radioButton.isChecked = DEFAULT_CHECK_STATE
        binding.uncheckedListHeader.text = item.header
        binding.uncheckedListDescription.text = item.description
        binding.uncheckedListFooter.text = item.footer
        binding.root.contentDescription = item.contentDescription
        binding.buttonEditAddress.isVisible = item.isEditable
        binding.buttonEditAddress.apply {
            text = if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
                binding.buttonEditAddress.text.toUnderLineSpannable()
            } else {
                binding.buttonEditAddress.text
            }
        }
        // The default label is visible only for items flagged default.
        binding.defaultTextView.isVisible = item.default
    }
}

private const val DEFAULT_CHECK_STATE = false
