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
     * One child adapter per holder, attached once in init and given a new list on each bind.
     */
    private val adapter = GiftCardChildAdapter()

    /**
     * The click listener and adapter are set once per holder rather than in bind, so recycling
     * never stacks duplicate listeners.
     */
    init {
        // The lambda reads the callback field when clicked, not when this listener is created.
        binding.buttonAddOrEdit.setDebouncedClickListener { onAddOrEditGiftCard() }
        binding.rvGiftCardList.setHasFixedSize(true)
        binding.rvGiftCardList.adapter = adapter
    }

    /**
     * The list's visibility comes from the item. The button text is set on every bind, whether or
     * not the list has cards.
     */
    fun bindGiftCardList(item: MelteNexItem.GiftCardAcceleratedItem) {
        binding.rvGiftCardList.visibility = item.giftCardListVisibility
        if (item.giftCardList.isNotEmpty()) {
            adapter.submitList(item.giftCardList)
        } else {
            // Anchor the title to the add/edit button
            val layoutParams =
                binding.tvTitleGiftCard.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.i = binding.buttonAddOrEdit.id
            layoutParams.l = binding.buttonAddOrEdit.id
            binding.tvTitleGiftCard.layoutParams = layoutParams
        }
        binding.buttonAddOrEdit.text = item.buttonText
    }
}
