/*
 * Shows one quick bar option's text in its row and forwards debounced taps as the holder's adapter
 * position.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.QuickBarOption
import com.valvirex.wallet.barclays.app.presentation.extensions.debounceClick
import com.valvirex.wallet.barclays.databinding.ItemQuickBarBinding

class QuickBarViewHolder(
    private val binding: ItemQuickBarBinding,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is attached once, when the holder is created. Because the position is read
        // at tap time, a recycled holder reports whichever row it currently shows.
        binding.root.debounceClick { onItemClick.invoke(absoluteAdapterPosition) }
    }

    fun bind(data: QuickBarOption) {
        binding.textView.text = data.text
    }
}
