/*
 * Shows one applied gift card row and reports that card's id through removeItem when the debounced
 * remove button is clicked.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemGiftCardDetailBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.common.utils.extensions.debounceClick

private const val MINUS = "-"

class DetailGiftCardViewHolder(
    private val binding: ItemGiftCardDetailBinding,
    private var removeItem: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind, which must run before a click reaches the listener, or reading this lateinit id
     * throws.
     */
    private lateinit var detailGiftCardId: String

    init {
        binding.removeButton.debounceClick {
            removeItem(detailGiftCardId)
        }
    }

    fun bind(item: GiftCardItem.DetailGiftCardItem) {
        detailGiftCardId = item.id
        binding.cardNumberText.text = item.cardNumber
        binding.discountText.text = item.discount
        // Only the first minus sign is dropped, so "-$5.00" shows as "$5.00".
        binding.balanceText.text = item.balance.replaceFirst(MINUS, "")
    }
}
