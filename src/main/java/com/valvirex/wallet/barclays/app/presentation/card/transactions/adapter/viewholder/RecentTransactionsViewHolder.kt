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
        binding.textConcept.text = item.concept
        binding.textLocation.text = item.location
        binding.textDateBarclays.text = item.time
        binding.textPriceBarclays.text = item.price
        // colorBackground goes into ColorDrawable, so it must already be a resolved ARGB color
        // value, not a resource id.
        binding.layoutItem.background = ColorDrawable(item.colorBackground)
    }
}
