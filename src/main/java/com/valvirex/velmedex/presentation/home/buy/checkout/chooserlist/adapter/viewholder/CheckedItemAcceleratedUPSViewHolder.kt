/*
 * Shows an already-selected accelerated UPS option row in the checkout chooser list. bind fills
 * the header, description, footer and accessibility text from a ChooserItemCheckedAcceleratedUPS,
 * and the edit button calls onGoToLaunchUPSAccess without any item data.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemChooserListUpsCheckedAcceleratedItemBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class CheckedItemAcceleratedUPSViewHolder(
    private val binding: ItemChooserListUpsCheckedAcceleratedItemBinding,
    private val onGoToLaunchUPSAccess: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The handler is registered once per holder, not on each bind, so it carries no item id and
     * stays valid as the holder is recycled.
     */
    init {
        binding.buttonEditAddress.debounceClick {
            onGoToLaunchUPSAccess()
        }
    }

    fun bind(item: ChooserItem.ChooserItemCheckedAcceleratedUPS) {
        val brand = BrandManager.INSTANCE.currentBrand
        // Forced to true on every bind, whatever the item holds.
        binding.radioButton.isChecked = DEFAULT_CHECK_STATE
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        binding.root.contentDescription = item.contentDescription
        binding.buttonEditAddress.isVisible = item.isEditable
        binding.buttonEditAddress.apply {
            // For one brand constant, the button's existing text is passed through
            // toUnderLineSpannable; otherwise it is reassigned unchanged.
            text = if (brand == Brand.Athleta) {
                binding.buttonEditAddress.text.toUnderLineSpannable()
            } else {
                binding.buttonEditAddress.text
            }
        }
    }
}

private const val DEFAULT_CHECK_STATE = true
