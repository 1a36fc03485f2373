/*
 * Fills the card acquisition row of a membership list from a MembershipItem.CardAcquisitionItem:
 * the description, the card image and the title text. The apply button's listener is attached once
 * in init and only calls applyAction, so it carries no item data.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMembershipCardAcquisitionBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.common.utils.extensions.debounceClick

class CardAcquisitionViewHolder(
    private val binding: ItemMembershipCardAcquisitionBinding,
    private val applyAction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.apply {
            binding.buttonCardApply.debounceClick {
                applyAction()
            }
        }
    }

    fun bind(cardAcquisitionItem: MembershipItem.CardAcquisitionItem) {
        binding
            .apply {
                binding.textCardStatusDesc.text = cardAcquisitionItem.description
                // creditCardImage is used as a drawable resource id, not as a loaded image.
                binding.imageCreditCard.setImageResource(cardAcquisitionItem.creditCardImage)
                binding.textCardStatusTitle.text = cardAcquisitionItem.title
            }
    }
}
