/*
 * Binds the accelerated-checkout gift card row, which has three parts. A nested list shows the
 * cards through GiftCardChildAdapter, and a button lets the user add or edit cards. The title's
 * vertical anchoring depends on whether any cards exist.
 */
package app.checkout.giftcards

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapters.GiftCardChildAdapter
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

internal class GiftCardAcceleratedViewHolder(
    private val binding: ItemGiftCardAcceleratedBinding,
    private var onAddOrEditGiftCard: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One child adapter per holder; it lives across rebinds and receives each new card list.
     */
    private val adapter = GiftCardChildAdapter()

    /**
     * The title's vertical constraints as inflated, restored when the list has cards.
     */
    private val defaultTitleTopToTop =
        (binding.tvTitleGiftCard.layoutParams as ConstraintLayout.LayoutParams).topToTop
    private val defaultTitleBottomToBottom =
        (binding.tvTitleGiftCard.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom

    /**
     * The click handler and adapter are wired once here, so bindGiftCardList only updates data and
     * layout.
     */
    init {
        binding.buttonAddOrEdit.setDebouncedClickListener { onAddOrEditGiftCard() }
        binding.rvGiftCardList.setHasFixedSize(true)
        binding.rvGiftCardList.adapter = adapter
    }

    fun bindGiftCardList(item: MelteNexItem.GiftCardAcceleratedItem) {
        binding.rvGiftCardList.visibility = item.giftCardListVisibility
        // A non-empty list restores the title constraints as inflated, undoing the button
        // anchoring that an earlier empty bind may have left on this recycled holder.
        if (item.giftCardList.isNotEmpty()) {
            adapter.submitList(item.giftCardList)
            val layoutParams =
                binding.tvTitleGiftCard.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = defaultTitleTopToTop
            layoutParams.bottomToBottom = defaultTitleBottomToBottom
            binding.tvTitleGiftCard.layoutParams = layoutParams
        } else {
            // Anchor the title to the add/edit button
            val layoutParams =
                binding.tvTitleGiftCard.layoutParams as ConstraintLayout.LayoutParams
            // Pinning both the title's top and bottom to the button's id aligns it vertically with
            // the button.
            layoutParams.topToTop = binding.buttonAddOrEdit.id
            layoutParams.bottomToBottom = binding.buttonAddOrEdit.id
            binding.tvTitleGiftCard.layoutParams = layoutParams
        }
        binding.buttonAddOrEdit.text = item.buttonText
    }
}
