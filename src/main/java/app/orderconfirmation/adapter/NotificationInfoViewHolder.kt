/*
 * Shows a single line of notification info. bind copies the item's text into the view and keeps no
 * other state, so rebinding simply overwrites the previous text.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemNewOrderConfirmationNotificationInfoBinding
import orderconfirmation.OrderConfirmationItem2.NotificationInfoItem

internal class NotificationInfoViewHolder(
    private val binding: ItemNewOrderConfirmationNotificationInfoBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NotificationInfoItem) {
        binding.textNotificationInfo.text = item.text
    }
}
