/*
 * Fills one credit-card row of the cancellation payment details with the total, formatted by
 * dollarFormat, and the card brand text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model.CancelPaymentDetailsUiModel
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

class CancelPaymentCreditCardViewHolder(
    private val binding: ItemCancelCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CancelPaymentDetailsUiModel.PaymentCreditCard) {
        binding.amountText.text = item.total.dollarFormat()
        // The brand text goes to setText unchanged, with no formatting of its own.
        binding.detailText.setText(item.textBrandCard)
    }

}
