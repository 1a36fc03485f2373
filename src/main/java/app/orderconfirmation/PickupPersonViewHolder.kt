/*
 * Binds the pickup-person row: it shows the name and, when a phone number exists, the notification
 * label and the formatted number.
 */
package app.orderconfirmation

import androidx.recyclerview.widget.RecyclerView
import app.ext.formatPhoneNumber
import app.ext.hideView
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemPickupPersonBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

class PickupPersonViewHolder(
    private val binding: ItemPickupPersonBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderConfirmationItem.OrderConfirmationPickupSection) {
        binding.textPickUpName.text = item.userName

        // Both branches set the visibility of the label and the number explicitly, because a
        // recycled holder may still show an earlier item's phone; a null phone hides both.
        item.phoneNumber?.let {
            binding.textNotificationLabel.showView()
            binding.textNotificationPhone.showView()
            binding.textNotificationPhone.text = formatPhoneNumber(it)
        } ?: run {
            binding.textNotificationLabel.hideView()
            binding.textNotificationPhone.hideView()
        }
    }
}
