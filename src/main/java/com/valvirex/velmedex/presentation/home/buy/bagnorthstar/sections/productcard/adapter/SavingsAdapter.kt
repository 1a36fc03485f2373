/*
 * Shows a list of saving items in a RecyclerView, inflating one item binding per row and giving
 * each row's item to SavingsViewHolder. Data arrives through ListAdapter's submitList, and
 * SavingsItemDiff decides which rows persist or change.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemSavingsBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard.adapter.viewholder.SavingsViewHolder
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingItem
import com.valvirex.common.ui.extensions.inflater

class SavingsAdapter :
    ListAdapter<SavingItem, RecyclerView.ViewHolder>(SavingsItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSavingsBinding.inflate(parent.inflater, parent, false)
        return SavingsViewHolder(binding)
    }

    /**
     * The safe cast skips binding when a holder of another type arrives, leaving that row's view
     * as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SavingsViewHolder)?.bind(currentList[position])
    }

    override fun getItemCount() = currentList.size

    private class SavingsItemDiff : DiffUtil.ItemCallback<SavingItem>() {
        /**
         * Rows are matched by savingName, so two items with the same name count as one row for the
         * diff.
         */
        override fun areItemsTheSame(oldItem: SavingItem, newItem: SavingItem): Boolean =
            oldItem.savingName == newItem.savingName

        /**
         * Uses equals, so any differing field redraws the row.
         */
        override fun areContentsTheSame(oldItem: SavingItem, newItem: SavingItem): Boolean =
            oldItem == newItem
    }
}
