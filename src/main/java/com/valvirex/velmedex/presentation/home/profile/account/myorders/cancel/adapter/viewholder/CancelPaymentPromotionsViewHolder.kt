/*
 * Shows the promotions and rewards amount from a cancelled order's payment details in one recycler
 * row, formatted with dollarFormat.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelPromotionsBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

class CancelPaymentPromotionsViewHolder(
    private val binding: ItemCancelPromotionsBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The amount is the only value bound from the item.
     */
    fun bind(item: CancelPaymentDetailsUiModel.PaymentPromotions) {
        binding.rewardsAmountText.text = item.amount.dollarFormat()
    }
}
