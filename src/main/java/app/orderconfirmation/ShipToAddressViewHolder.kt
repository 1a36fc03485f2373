/*
 * Fills the four text views of the ship-to row straight from the mapped section: recipient name,
 * street address, city-state-zip line and the name of the selected shipping method, with no
 * formatting done here.
 */
package app.orderconfirmation

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationShippingBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

class ShipToAddressViewHolder(
    private val binding: ItemOrderConfirmationShippingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderConfirmationItem.OrderConfirmationShipToAddressSection) {
        binding.username.text = item.userName
        binding.address.text = item.address
        binding.city.text = item.cityAndZipCode
        binding.deliverySpeed.text = item.deliverySpeed
    }
}
