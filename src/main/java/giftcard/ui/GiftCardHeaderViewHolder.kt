/*
 * Fills the gift card header row with the card count and the total.
 */
package giftcard.ui

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemGiftCardHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.mobile.bananarepublic.R

class GiftCardHeaderViewHolder(
    private val binding: ItemGiftCardHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GiftCardItem.HeaderGiftCardItem) {
        // numCards is passed as the format argument of the string resource. The total is shown
        // exactly as given.
        binding.numberOfCardsText.text = binding.root.context.getString(
            R.string.text_accelerated_checkout_gift_cards_num_items, item.numCards
        )
        binding.totalText.text = item.total
    }
}
