/*
 * Binds the order header of the visual tracker. The placed date and the order number are always
 * written, and the original order number label is shown only when the item carries one.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyOrdersSummaryVisualTrackerBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem

import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

internal class SummaryVisualTrackerViewHolder(private val binding: ItemMyOrdersSummaryVisualTrackerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun bindSummary(orderDetailSummary: MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker) {
        with(orderDetailSummary) {
            binding.textOrderPlacedLabel.text = orderDate
            binding.textOrderNumberLabel.text = orderId
            // A non-null originalOrderId makes the label visible and sets its text. When it is
            // null, gone() is called on the label instead.
            originalOrderId?.let {
                binding.textOriginalOrderNumberLabel.visible()
                binding.textOriginalOrderNumberLabel.text = it
            } ?: binding.textOriginalOrderNumberLabel.gone()
        }
    }

}
