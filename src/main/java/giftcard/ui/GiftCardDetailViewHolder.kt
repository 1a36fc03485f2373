/*
 * Shows one gift card's number, discount and balance, and passes the card's id to removeItem when
 * its remove button is tapped.
 */
package giftcard.ui

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemGiftCardDetailBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem

class GiftCardDetailViewHolder(
    private val binding: ItemGiftCardDetailBinding,
    removeItem: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var detailGiftCardId: String

    init {
        // detailGiftCardId is read at tap time, so the id is the one from the latest bind of this
        // recycled row.
        binding.buttonRemove.setDebouncedClickListener {
            removeItem(detailGiftCardId)
        }
    }

    fun bind(item: GiftCardItem.DetailGiftCardItem) {
        detailGiftCardId = item.id
        binding.cardNumberText.text = item.cardNumber
        binding.discountText.text = item.discount
        // Removes every hyphen, so "-$10.00" is shown as "$10.00".
        binding.balanceText.text = item.balance.replace("-", "")
    }
}
