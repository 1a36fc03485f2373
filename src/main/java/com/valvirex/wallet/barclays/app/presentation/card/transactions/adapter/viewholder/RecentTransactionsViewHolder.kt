/*
 * Fills one transaction row from a TransactionItemUiModel, copying its preformatted text fields
 * straight into the bound views.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.viewholder

import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.databinding.ItemTransactionBinding

class RecentTransactionsViewHolder(private val binding: ItemTransactionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TransactionItemUiModel) {
        binding.firstText.text = item.concept
        binding.secondText.text = item.location
        binding.thirdText.text = item.time
        binding.fourthText.text = item.price
        // colorBackground goes into ColorDrawable, so it must already be a resolved ARGB color
        // value, not a resource id.
        binding.container.background = ColorDrawable(item.colorBackground)
    }
}
