/*
 * Shows the child gift card items of the accelerated review as RecyclerView rows, inflating one
 * binding per row and handing each item to GiftCardChildViewHolder. Updates go through
 * ListAdapter, so GiftCardDiff decides which rows are kept, moved or rebound when a new list is
 * submitted.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedChildBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.giftcard.GiftCardChildViewHolder
import com.valvirex.common.ui.extensions.getInflater

class GiftCardAdapter :
    ListAdapter<GiftCardChildAcceleratedItem, RecyclerView.ViewHolder>(
        GiftCardDiff()
    ) {

    /**
     * viewType is ignored, so every row uses the same child layout, inflated without attaching to
     * parent as RecyclerView expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val giftCardView = ItemGiftCardAcceleratedChildBinding
            .inflate(
                parent.getInflater(),
                parent,
                false
            )
        return GiftCardChildViewHolder(giftCardView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type check guards the bind. onCreateViewHolder only ever creates
        // GiftCardChildViewHolder, so in practice every row is bound.
        if (holder is GiftCardChildViewHolder) {
            holder.bind(item)
        }
    }

    private class GiftCardDiff : DiffUtil.ItemCallback<GiftCardChildAcceleratedItem>() {
        override fun areItemsTheSame(
            oldItem: GiftCardChildAcceleratedItem,
            newItem: GiftCardChildAcceleratedItem
        ): Boolean {
            // Row identity rests only on giftCardText, so two items with identical text are
            // treated as the same row.
            return oldItem.giftCardText == newItem.giftCardText
        }

        override fun areContentsTheSame(
            oldItem: GiftCardChildAcceleratedItem,
            newItem: GiftCardChildAcceleratedItem
        ): Boolean {
            // Contents are compared by hash code, so a row is rebound whenever any value feeding
            // the item's hashCode differs.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
