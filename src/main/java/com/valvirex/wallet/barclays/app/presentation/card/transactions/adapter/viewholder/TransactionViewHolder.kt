/*
 * Fills one transaction row from a TransactionItemUiModel, copying preformatted concept, location,
 * time and price text into the views.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.viewholder

import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.databinding.ItemTransactionBinding

class TransactionViewHolder(private val binding: ItemTransactionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TransactionItemUiModel) {
        binding.firstText.text = item.concept
        binding.secondText.text = item.location
        binding.thirdText.text = item.time
        binding.fourthText.text = item.price
        // The value is wrapped in a ColorDrawable, so colorBackground must be a resolved ARGB
        // color, not a color resource id.
        binding.container.background = ColorDrawable(item.colorBackground)
    }
}
