/*
 * Row holder for one card in the nested gift card list: bind puts the item's giftCardText into its
 * only text view and sets no listeners.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.giftcard

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedChildBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class GiftCardChildViewHolder(
    private val binding: ItemGiftCardAcceleratedChildBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem) {
        binding.giftCardText.setText(item.giftCardText)
    }
}
