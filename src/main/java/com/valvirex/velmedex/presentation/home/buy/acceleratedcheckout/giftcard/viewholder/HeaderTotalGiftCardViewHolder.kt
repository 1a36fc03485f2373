/*
 * Fills the header row: the card count is formatted into a string resource, and the total, already
 * formatted by the mapper, is shown as given.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemGiftCardHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem

class HeaderTotalGiftCardViewHolder(
    private val binding: ItemGiftCardHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GiftCardItem.HeaderGiftCardItem) {
        binding.numberOfCardsText.text = binding.root.context.getString(R.string.text_accelerated_checkout_gift_cards_num_items, item.numCards)
        binding.totalText.text = item.total
    }
}
