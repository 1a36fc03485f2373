/*
 * Shows the order confirmation header. bind copies the item's title and item quantity text into
 * their two views, with no formatting and no stored state.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationNewHeaderBinding
import orderconfirmation.OrderConfirmationItem2.HeaderItem

internal class OrderConfirmationHeaderViewHolder(
    private val binding: ItemOrderConfirmationNewHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HeaderItem) {
        binding.textTitleHeader.text = item.title
        binding.textItemsQuantity.text = item.itemsQuantity
    }
}
