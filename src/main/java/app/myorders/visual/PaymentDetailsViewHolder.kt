/*
 * Shows an order's payment methods in a nested list. bind forwards to bindPaymentMethodList, which
 * hands a non-null list to a PaymentMethodAdapter that the holder creates on first use and reuses
 * on later binds.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerPaymentDetailsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels
import orderdetails.PaymentMethodAdapter

class PaymentDetailsViewHolder(
    private val binding: ItemMyOrdersVisualTrackerPaymentDetailsBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept across binds, so a recycled holder submits new data to the same adapter instead of
     * attaching another.
     */
    private var paymentAdapter: PaymentMethodAdapter? = null

    private fun submitPaymentMethods(items: List<MyOrderDetailsPaymentMethodUiModels>) {
        if (paymentAdapter == null) {
            paymentAdapter = PaymentMethodAdapter()
            binding.recyclerViewPaymentMethods.adapter = paymentAdapter
        }
        paymentAdapter?.submitList(items)
    }

    private fun bindPaymentMethodList(
        paymentDetail: MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail
    ) {
        // When the list is null, nothing is submitted and the nested list keeps whatever it last
        // showed.
        if (paymentDetail.listPaymentMethod != null) {
            submitPaymentMethods(paymentDetail.listPaymentMethod)
        }
    }

    fun bind(paymentDetail: MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail) =
        bindPaymentMethodList(paymentDetail)
}
