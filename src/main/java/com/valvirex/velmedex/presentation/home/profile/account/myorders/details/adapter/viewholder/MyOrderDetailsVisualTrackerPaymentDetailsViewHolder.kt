/*
 * Shows the payment-details section of an order's details list, which is a sentence-case title
 * plus a nested list of payment methods. The title is set once in the constructor because it never
 * depends on the bound item. Each bind passes the item's payment-method list to a nested adapter
 * that is made on first use and kept for the life of the holder.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerPaymentDetailsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.MyOrderDetailsPaymentMethodAdapter
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

class MyOrderDetailsVisualTrackerPaymentDetailsViewHolder(
    private val binding: ItemMyOrdersVisualTrackerPaymentDetailsBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind that carries a non-null list, so a holder that is never
     * given payment methods never attaches an adapter.
     */
    private var itemsAdapter: MyOrderDetailsPaymentMethodAdapter? = null

    init {
        binding.textSectionTitle.text =
            binding.root.context.getString(R.string.text_my_orders_payment_details).toCase(
                CaseType.SENTENCE
            )
    }

    fun bind(myOrderDetailsVisualTrackerPaymentDetail: MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail) {
        showPaymentMethod(myOrderDetailsVisualTrackerPaymentDetail)
    }

    private fun showPaymentMethod(myOrderDetailsVisualTrackerPaymentDetail: MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail) {
        // A null list skips the update entirely, while an empty list is still submitted.
        myOrderDetailsVisualTrackerPaymentDetail.listPaymentMethod?.let {
            initRecyclerViewItems(it)
        }
    }

    private fun initRecyclerViewItems(items: List<MyOrderDetailsPaymentMethodUiModels>) {
        // Only the first call creates and attaches the adapter, so later rebinds of a recycled
        // holder just submit new data to the same adapter.
        if (itemsAdapter == null) {
            itemsAdapter = MyOrderDetailsPaymentMethodAdapter()
            binding.recyclerViewPaymentMethods.adapter = itemsAdapter
        }
        itemsAdapter?.submitList(items)
    }
}
