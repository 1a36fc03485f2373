/*
 * Fills the order summary row of the details list with the order date and order number strings
 * from a MyOrderDetailsSummaryVisualTracker item. It also shows the original order number when the
 * item has one.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersSummaryVisualTrackerBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.wallet.barclays.app.presentation.extensions.visible

class MyOrderDetailsVisualTrackerSummaryViewHolder(
    private val binding: ItemMyOrdersSummaryVisualTrackerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(orderDetailSummary: MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker) {
        with(binding) {
            textOrderPlacedLabel.text = orderDetailSummary.orderDate
            textOrderNumberLabel.text = orderDetailSummary.orderId
            // The label is made visible and filled only for a non-null originalOrderId. With null,
            // bind leaves the label's visibility and text as they were.
            if (orderDetailSummary.originalOrderId != null) {
                textOriginalOrderNumberLabel.visible()
                textOriginalOrderNumberLabel.text = orderDetailSummary.originalOrderId
            }
        }
    }
}
