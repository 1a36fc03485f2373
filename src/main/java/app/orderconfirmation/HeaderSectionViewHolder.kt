/*
 * Shows a heading and a side heading for the order confirmation list. Link handling is set up
 * once, and only on the side heading.
 */
package app.orderconfirmation

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

class HeaderSectionViewHolder(
    private val binding: ItemOrderConfirmationHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.textSideHeader.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindHeader(item: OrderConfirmationItem.OrderConfirmationHeader) {
        binding.textHeader.text = item.text
        // Only subText can carry tappable links, because textHeader has no movement method.
        binding.textSideHeader.text = item.subText
    }
}
