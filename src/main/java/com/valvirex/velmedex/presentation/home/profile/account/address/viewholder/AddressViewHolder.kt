/*
 * Renders one selectable address row in a RecyclerView and turns taps into the row's address id
 * for the edit and select callbacks. The click listeners are attached once when the holder is
 * created and read whatever id bind stored last, so a recycled holder always reports the address
 * it currently shows.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemSelectableAddressBinding
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUiModel
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.toClickableSpannable
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class AddressViewHolder(
    private val binding: ItemSelectableAddressBinding,
    private val onEditAddress: (String) -> Unit,
    onAddressSelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Unset until the first bind, so a click that arrives before bind would throw.
     */
    private lateinit var addressId: String

    init {
        binding.address.editButton.debounceClick {
            onEditAddress(addressId)
        }

        itemView.debounceClick {
            onAddressSelected(addressId)
        }
    }

    fun bind(address: AddressUiModel.AddressItemUIModel) {
        // Stored first so the init listeners and the span below report this row's id.
        addressId = address.id

        val context = binding.root.context
        val colorPrimary = context.resolveAttributeColor(R.attr.colorPrimary)
        val shippingAddressEditButton = context.getText(R.string.text_shipping_address_edit_button)
        // Rebuilt on every bind as text tinted with the theme's colorPrimary, whose span click
        // also calls onEditAddress.
        binding.address.editButton.text = shippingAddressEditButton.toClickableSpannable(colorPrimary, true) {
            onEditAddress(addressId)
        }

        binding.address.apply {
            name.text = address.name
            street.text = address.addressLines
            cityState.text = address.cityStateZip
        }

        // No selection state means the radio button is not shown at all
        address.isSelected?.let { isThisAddressSelected ->
            binding.radioSelection.visible()
            // Set on every bind so a recycled row drops the previous address's checked state.
            binding.radioSelection.isChecked = isThisAddressSelected
        } ?: run {
            binding.radioSelection.gone()
        }
    }
}
