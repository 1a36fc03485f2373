/*
 * Displays one notification-info row of the order confirmation list by copying the item's text
 * into the bound layout's text view; it keeps no other state.
 */
package app.orderconfirmation

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationNotificationInfoBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

class NotificationInfoViewHolder(
    private val binding: ItemOrderConfirmationNotificationInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderConfirmationItem.OrderConfirmationNotificationInfo) {

        binding.textNotificationInfo.text = item.text
    }
}
