/*
 * Shows one pickup store with its name, address, phone and today's hours. Taps on the address or
 * the phone are forwarded to the callbacks supplied at construction, together with the currently
 * bound store.
 */
package app.orderconfirmation

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationStoreBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

class StoreInfoViewHolder(
    private val binding: ItemOrderConfirmationStoreBinding,
    private val onStoreAddressClick: (storeInfo: OrderConfirmationItem.OrderConfirmationStoreInfo) -> Unit,
    private val onStorePhoneClick: (storeInfo: OrderConfirmationItem.OrderConfirmationStoreInfo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by the click listeners at tap time, so after recycling a tap reports
     * the item last bound; bind must run before any tap reaches the listeners.
     */
    lateinit var storeInfo: OrderConfirmationItem.OrderConfirmationStoreInfo

    /**
     * The listeners are attached once per holder, not on every bind, and they are debounced.
     */
    init {
        binding.textStoreAddress.setDebouncedClickListener {
            onStoreAddressClick(storeInfo)
        }

        binding.textStorePhone.setDebouncedClickListener {
            onStorePhoneClick(storeInfo)
        }
    }

    fun bind(item: OrderConfirmationItem.OrderConfirmationStoreInfo) {
        storeInfo = item
        binding.storeName.text = storeInfo.name
        binding.textStoreAddress.text = storeInfo.address
        binding.textStorePhone.text = storeInfo.phone
        // A blank hours string, which the mapper produces when it cannot pick today's hours, hides
        // the row. Otherwise the row is shown again, since the holder may have hidden it for an
        // earlier store.
        if (storeInfo.hoursString.isNotBlank()) {
            binding.storeHours.showView()
            binding.storeHours.text = storeInfo.hoursString
        } else {
            binding.storeHours.hideView()
        }
    }
}
