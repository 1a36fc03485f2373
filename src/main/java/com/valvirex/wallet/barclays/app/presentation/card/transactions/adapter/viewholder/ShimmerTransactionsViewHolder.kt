/*
 * Binds a placeholder row by making its root visible and starting its shimmer animation.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.wallet.barclays.app.presentation.extensions.visible
import com.valvirex.wallet.barclays.databinding.ShimmerItemTransactionBinding

class ShimmerTransactionsViewHolder(private val binding: ShimmerItemTransactionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // The root is shown before the animation starts; bind takes no item, so every placeholder
        // looks the same.
        binding.root.visible()
        binding.root.startShimmer()
    }
}
