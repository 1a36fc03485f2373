/*
 * Renders the selected accelerated-checkout entry in the chooser list. bind stores the item id in
 * itemId before it fills the views. The edit button's handler is registered once in init and reads
 * that field, so it reports whichever item the recycled holder shows at that moment.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemChooserListCheckedAcceleratedItemBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class CheckedItemAcceleratedViewHolder(
    private val binding: ItemChooserListCheckedAcceleratedItemBinding,
    private val onGoToEditAddress: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Because this is lateinit, a click on the edit button before the first bind would throw
     * UninitializedPropertyAccessException, so bind must run first.
     */
    private lateinit var itemId: String

    init {
        binding.buttonEditAddress.debounceClick {
            onGoToEditAddress(itemId)
        }
    }

    fun bind(item: ChooserItem.ChooserItemCheckedAccelerated) {
        itemId = item.id
        binding.radioButton.isChecked = DEFAULT_CHECK_STATE
        binding.checkedListHeader.text = item.header
        binding.checkedListDescription.text = item.description
        binding.footer.text = item.footer
        binding.root.contentDescription = item.contentDescription
        binding.buttonEditAddress.isVisible = item.isEditable
        binding.buttonEditAddress.apply {
            // The brand is read at bind time, so the underline follows whatever brand is current
            // when the row is bound.
            text = if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
                binding.buttonEditAddress.text.toUnderLineSpannable()
            } else {
                binding.buttonEditAddress.text
            }
        }
        // Shows the default label only when the item is flagged default.
        binding.defaultTextView.isVisible = item.default
    }
}

private const val DEFAULT_CHECK_STATE = true
