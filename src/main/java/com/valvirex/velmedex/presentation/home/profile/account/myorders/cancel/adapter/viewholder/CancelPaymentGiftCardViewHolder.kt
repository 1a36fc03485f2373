/*
 * Fills one gift-card row of the cancellation payment details with the card amount, formatted by
 * dollarFormat, and the gift-card detail text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelGiftCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

class CancelPaymentGiftCardViewHolder(
    private val binding: ItemCancelGiftCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only these two fields are set on each bind, and the holder keeps no state between binds.
     */
    fun bind(item: CancelPaymentDetailsUiModel.PaymentGiftCard) {
        binding.amountText.text = item.amount.dollarFormat()
        binding.detailText.setText(item.textGiftCard)
    }

}
