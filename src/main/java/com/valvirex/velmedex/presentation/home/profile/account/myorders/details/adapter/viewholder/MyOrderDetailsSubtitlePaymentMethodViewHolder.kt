/*
 * Binds the payment section's title row by writing the model's title into its single text view.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualSubtitlePaymentDetailBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels

class MyOrderDetailsSubtitlePaymentMethodViewHolder(
    private val binding: ItemMyOrdersVisualSubtitlePaymentDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only rows with the title view type reach this holder, so the adapter's cast to
     * MyOrderDetailsPaymentMethodTitle holds here.
     */
    fun bind(myOrderDetailsSubtitle: MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle) {
        binding.text.setText(myOrderDetailsSubtitle.title)
    }
}
