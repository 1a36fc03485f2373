/*
 * Binds one prepared PaymentHistoryItem to a transaction row, copying its four texts and painting
 * the row background from its colour.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.wallet.barclays.databinding.ItemTransactionBinding

class PaymentHistoryViewHolder(private val binding: ItemTransactionBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentHistoryItem) {
        with(binding) {
            firstText.text = item.concept
            secondText.text = item.location
            thirdText.text = item.time
            fourthText.text = item.price
            // A colour of 0 yields a transparent drawable, leaving the row uncoloured.
            container.background = ColorDrawable(item.color)
        }
    }
}
