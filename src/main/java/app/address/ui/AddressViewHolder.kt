/*
 * Shows one saved address in a selectable list row and reports taps by address id. Listeners are
 * attached once in init and read addressId, which bind replaces on each reuse, so a recycled row
 * reports the id of the address it currently shows.
 */
package app.address.ui

import androidx.recyclerview.widget.RecyclerView
import app.ext.ContextUtils
import app.ext.hideView
import app.ext.linkAll
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemSelectableAddressBinding
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUiModel
import com.valvirex.mobile.bananarepublic.R

internal class AddressViewHolder(
    private val binding: ItemSelectableAddressBinding,
    private val onEditAddress: (addressId: String) -> Unit,
    onAddressSelected: (addressId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; a click that arrives before the first bind would throw when this lateinit is
     * read.
     */
    private lateinit var addressId: String

    init {
        binding.address.editButton.run {
            setDebouncedClickListener {
                onEditAddress(addressId)
            }
        }
        itemView.run {
            setDebouncedClickListener {
                onAddressSelected(addressId)
            }
        }
    }

    fun bind(address: AddressUiModel.AddressItemUiModel) {
        addressId = address.id
        binding.address.run {
            // The edit label is rebuilt on every bind as linked text tinted with the colorPrimary
            // attribute, and tapping the link also calls onEditAddress.
            editButton.text = ContextUtils.getColorFromAttr(binding.root.context, com.appsflyer.R.attr.colorPrimary).let { color ->
                binding.root.context.getText(R.string.text_shipping_address_edit_button).linkAll(color, true) {
                    onEditAddress(addressId)
                }
            }
            name.text = address.name
            street.text = address.addressLines
            cityState.text = address.cityStateZip
        }
        // A null selected flag hides the radio button; true or false shows it checked or
        // unchecked.
        address.selected?.run {
            binding.radioSelection.showView()
            binding.radioSelection.isChecked = this
        } ?: binding.radioSelection.hideView()
    }
}
