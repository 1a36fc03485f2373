/*
 * Binds the cardmember tracking row: two progress bars, for spending and points, plus their
 * matching value texts, all copied from the item on every bind.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemTierTrackerCardmemberBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.extensions.setProgressBarValue

class TrackingCardMemberViewHolder(
    private var binding: ItemTierTrackerCardmemberBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Progress values go through setProgressBarValue, so their scaling and range are whatever that
     * extension applies; nothing is clamped here.
     */
    fun bind(item: MembershipItem.TrackingCardMemberItem) {
        with(binding) {
            progressSpent.setProgressBarValue(item.progressBarSpent)
            progressPoints.setProgressBarValue(item.progressBarPoints)
            textTierValue.text = item.valuesSpendText
            textEarnedValue.text = item.valuesPointsText
        }
    }
}
