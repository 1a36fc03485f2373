/*
 * Shows a pickup store's name, address, phone and hours, and reports taps on the address or phone
 * to the caller with the whole store item. Both listeners are set once in init and read storeInfo,
 * which bind replaces, so a recycled holder reports the store it currently shows.
 */
package app.orderconfirmation.adapter

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPickupStoreBinding
import orderconfirmation.OrderConfirmationItem2.PickupStoreItem
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

class PickupStoreViewHolder(
    private val binding: ItemOrderConfirmationPickupStoreBinding,
    private val onStoreAddressClick: (pickupStoreCard: PickupStoreItem) -> Unit,
    private val onStorePhoneClick: (pickupStoreCard: PickupStoreItem) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; a tap before the first bind reads it uninitialized and throws.
     */
    private lateinit var storeInfo: PickupStoreItem

    init {

        binding.textStoreAddress.setDebouncedClickListener { onStoreAddressClick(storeInfo) }
        binding.textStorePhone.setDebouncedClickListener { onStorePhoneClick(storeInfo) }
    }

    fun bind(pickupStoreCard: PickupStoreItem) {
        storeInfo = pickupStoreCard
        binding.storeNameText.text = pickupStoreCard.name
        binding.textStoreAddress.text = HtmlCompat.fromHtml(pickupStoreCard.address, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textStoreAddress.text = pickupStoreCard.addressSpannable
        binding.textStorePhone.text = pickupStoreCard.phone

        // Hours that are blank, spaces only included, hide the view; otherwise it is shown again
        // and filled, undoing a hide left from an earlier item.
        if (pickupStoreCard.hoursString.isNotBlank()) {
            binding.storeHoursText.apply {
                showView()
                text = pickupStoreCard.hoursString
            }
        } else {
            binding.storeHoursText.hideView()
        }
    }
}
