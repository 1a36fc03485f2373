/*
 * Shows the join-now button. The click handler is wired once at construction, while bind only
 * applies the item's typeface, so rebinding never adds extra listeners.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.extensions.setOnSingleClickListener
import com.valvirex.velmedex.databinding.ItemOrderConfirmationJoinNowBinding
import orderconfirmation.OrderConfirmationItem2.JoinNowItem

internal class JoinNowViewHolder(
    private val binding: ItemOrderConfirmationJoinNowBinding,
    onJoinNow: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonJoinNow.setOnSingleClickListener { onJoinNow() }
    }

    fun bind(item: JoinNowItem) {
        binding.buttonJoinNow.typeface = item.typeface
    }
}
