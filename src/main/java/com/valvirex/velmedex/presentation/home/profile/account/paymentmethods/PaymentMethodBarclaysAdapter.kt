/*
 * Shows BarclaysCardItem rows, both title rows and card rows, in a RecyclerView, and picks each
 * row's view type from the item's sealed subtype. Both types inflate the same layout into
 * BarclaysItemViewHolder, and only card rows receive onBarclaysCardClick. Lists submitted to the
 * ListAdapter are diffed with PaymentMethodBarclaysItemDiff: the id decides identity and equality
 * decides content.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewholder.BarclaysItemViewHolder
import com.valvirex.common.ui.extensions.getInflater

/**
 * getItemViewType returns these values and onCreateViewHolder matches on them, so they must stay
 * distinct.
 */
private const val TITLE_VIEW_TYPE = 0
private const val CARD_VIEW_TYPE = 1

class PaymentMethodBarclaysAdapter(
    private var onBarclaysCardClick: ((String) -> Unit)
) : ListAdapter<BarclaysCardItem, RecyclerView.ViewHolder>(PaymentMethodBarclaysItemDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            TITLE_VIEW_TYPE -> {
                val binding = ItemPaymentMethodBarclaysCardBinding.inflate(inflater, parent, false)
                // Titles are not clickable
                BarclaysItemViewHolder(binding, null)
            }
            CARD_VIEW_TYPE -> {
                val binding = ItemPaymentMethodBarclaysCardBinding.inflate(inflater, parent, false)
                val callback = onBarclaysCardClick
                BarclaysItemViewHolder(binding, callback)
            }
            else -> {
                // This is reached only if getItemViewType returns a value other than the two
                // constants.
                throw IllegalArgumentException(
                    "${PaymentMethodBarclaysAdapter::class.java.name} view type #$viewType not supported"
                )
            }
        }
    }

    /**
     * The count covers the whole submitted list, title rows included.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // Every holder this adapter creates is a BarclaysItemViewHolder, so the check only guards
        // the smart cast.
        if (holder is BarclaysItemViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * The when is exhaustive over the sealed type, so adding a new BarclaysCardItem subtype
     * requires a new view type here.
     */
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is BarclaysCardItem.BarclaysTitle -> TITLE_VIEW_TYPE
        is BarclaysCardItem.BarclaysCard -> CARD_VIEW_TYPE
    }

    class PaymentMethodBarclaysItemDiff : DiffUtil.ItemCallback<BarclaysCardItem>() {
        override fun areItemsTheSame(
            oldItem: BarclaysCardItem,
            newItem: BarclaysCardItem
        ): Boolean {
            // Equal ids mark the same row, even when one item is a title and the other a card. Ids
            // should therefore be unique across both kinds.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BarclaysCardItem,
            newItem: BarclaysCardItem
        ): Boolean {
            // This relies on BarclaysCardItem's equals, and any difference causes the row to be
            // rebound.
            return oldItem == newItem
        }
    }
}
