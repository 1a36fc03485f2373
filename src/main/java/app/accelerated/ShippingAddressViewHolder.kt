/*
 * Binds a shipping-address row: name, address, city and zip line, button label, a UPS location
 * indicator and an optional UPS message box. The edit button and the UPS box forward taps to the
 * callbacks passed in. These listeners are wired once at construction, not on each bind.
 */
package app.accelerated

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemShippingAcceleratedAddressBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class ShippingAddressViewHolder(
    private val binding: ItemShippingAcceleratedAddressBinding,
    onEditShippingAddress: () -> Unit,
    onUPSLocationAction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonEdit.setDebouncedClickListener {
            onEditShippingAddress()
        }

        binding.containerUps.setDebouncedClickListener {
            onUPSLocationAction()
        }
    }

    fun bindItem(shippingAddressListItem: MelteNexItem.ShippingAddressAcceleratedItem) {
        binding.buttonEdit.text = shippingAddressListItem.buttonText
        binding.tvPersonName.text = shippingAddressListItem.userName
        binding.tvPersonAddress.text = shippingAddressListItem.address
        binding.tvPersonState.text = shippingAddressListItem.cityAndZipCode

        if (shippingAddressListItem.isUPSLocation) {
            binding.upsIndicator.showView()
        } else {
            binding.upsIndicator.hideView()
            // Only non-UPS addresses set this top margin of 4, while the UPS branch leaves
            // whatever margin the view already has.
            binding.tvPersonName.setMarginsDp(0, 4, 0, 0)
        }

        // A null message hides the whole box; the old message text is not cleared, only kept out
        // of sight.
        binding.containerUps.visibility =
            if (shippingAddressListItem.upsMessage != null) View.VISIBLE else View.GONE
        shippingAddressListItem.upsMessage?.let {
            binding.textUpsMessage.text = it
        }
    }
}
