/*
 * Holds one gift card line inside the nested gift card list and shows its text.
 */
package app.checkout.giftcards

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedChildBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

internal class GiftCardChildViewHolder(
    private val binding: ItemGiftCardAcceleratedChildBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind overwrites the text, so a recycled holder shows no earlier card.
     */
    fun bindGiftCardChild(item: MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem) {
        binding.giftCardText.text = item.giftCardText
    }
}
