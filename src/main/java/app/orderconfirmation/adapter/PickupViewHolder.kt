/*
 * Fills the pickup person's name and, when a phone number exists, a notification label plus the
 * formatted number; without one, both views are hidden together, so the label never shows alone.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPickupBinding
import orderconfirmation.OrderConfirmationItem2.PickupItem
import app.ext.formatPhoneNumber
import app.ext.hideView
import app.ext.showView

class PickupViewHolder(private val binding: ItemOrderConfirmationPickupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(pickupItem: PickupItem) {
        binding.pickUpNameText.text = pickupItem.username

        pickupItem.phoneNumber?.let {
            // Both views are shown on every bind, undoing a hide left from an earlier item on this
            // recycled holder.
            binding.textNotificationLabel.showView()
            binding.notificationPhoneText.showView()
            binding.notificationPhoneText.text = formatPhoneNumber(it)
        } ?: run {
            binding.textNotificationLabel.hideView()
            binding.notificationPhoneText.hideView()
        }
    }
}
