/*
 * Binds the top-tier row by copying the item's celebratory message and expiration date into two
 * text views, with no listeners or visibility changes.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMembershipTierIconBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem

class MembershipTierIconViewHolder(
    private val binding: ItemMembershipTierIconBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both strings are shown exactly as given, with no formatting here.
     */
    fun bind(item: MembershipItem.TierIconItem) {
        with(binding) {
            textTierIconCelebratoryMessage.text = item.celebratoryMessage
            textTierIconExpirationDate.text = item.expirationDate
        }
    }

}
