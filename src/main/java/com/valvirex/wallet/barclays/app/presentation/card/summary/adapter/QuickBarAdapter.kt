/*
 * Shows QuickBarOption entries in a RecyclerView and reports taps as whole options. Each view
 * holder receives onOptionClick, which turns the tapped adapter position back into an option
 * through getItem before calling onItemClick. DiffUtil treats entries with the same name as one
 * item and compares contents by reference.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.wallet.barclays.app.presentation.card.summary.adapter.viewholder.QuickBarViewHolder
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.QuickBarOption
import com.valvirex.wallet.barclays.databinding.ItemQuickBarBinding

class QuickBarAdapter(
    private val onItemClick: (QuickBarOption) -> Unit
) : ListAdapter<QuickBarOption, QuickBarViewHolder>(QuickBarItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickBarViewHolder {
        val binding = ItemQuickBarBinding.inflate(parent.inflater, parent, false)
        return QuickBarViewHolder(binding, ::onOptionClick)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: QuickBarViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * The position is read by the holder when the tap happens, so getItem looks it up against the
     * list that is current at that moment.
     */
    private fun onOptionClick(position: Int) {
        if (position != RecyclerView.NO_POSITION) onItemClick.invoke(getItem(position))
    }

    class QuickBarItemDiff : DiffUtil.ItemCallback<QuickBarOption>() {
        override fun areItemsTheSame(
            oldItem: QuickBarOption,
            newItem: QuickBarOption
        ): Boolean = oldItem.name == newItem.name

        // Reference equality means that a new instance with the same name and equal fields still
        // counts as changed, so its row is rebound.
        override fun areContentsTheSame(
            oldItem: QuickBarOption,
            newItem: QuickBarOption
        ): Boolean = oldItem === newItem
    }
}
