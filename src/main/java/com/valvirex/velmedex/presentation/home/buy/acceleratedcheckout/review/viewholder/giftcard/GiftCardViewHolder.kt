/*
 * Shows the gift card section: init wires the add-or-edit button and a nested list backed by its
 * own adapter, then bind fills the subtitle, list visibility, cards and button on each call.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.giftcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemGiftCardAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.adapter.GiftCardAdapter
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.debounceClick

class GiftCardViewHolder(
    private val binding: ItemGiftCardAcceleratedBinding,
    private var onAddOrEditGiftCard: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and kept across binds, so a recycled row reuses the same nested
     * adapter.
     */
    private val giftCardAdapter: GiftCardAdapter = GiftCardAdapter()

    init {
        with(binding) {
            buttonAddOrEdit.debounceClick {
                onAddOrEditGiftCard()
            }

            rvGiftCardList.apply {
                setHasFixedSize(true)
                adapter = giftCardAdapter
            }
        }
    }

    fun bind(item: MelteNexItem.GiftCardAcceleratedItem) {
        binding.tvSubtitleGiftCard.setText(item.subText)

        binding.rvGiftCardList.visibility = item.giftCardListVisibility

        // An empty list is not submitted, so the adapter keeps its previous cards; only the
        // visibility set above decides whether they are seen.
        if (item.giftCardList.isNotEmpty()) {
            giftCardAdapter.submitList(item.giftCardList)
        }

        with(binding.buttonAddOrEdit) {
            // A null buttonText hides the button instead of showing an empty label.
            if (item.buttonText != null) {
                setText(item.buttonText)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
