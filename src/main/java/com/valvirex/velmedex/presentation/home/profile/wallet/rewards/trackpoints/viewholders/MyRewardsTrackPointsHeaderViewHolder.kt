/*
 * Fills the points header row from the header item.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsHeaderBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import com.valvirex.common.utils.extensions.visible

class MyRewardsTrackPointsHeaderViewHolder(
    private val binding: ItemRewardsTrackPointsHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    internal fun bind(item: MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader) = with(binding) {
        textActualPoints.text = item.currentPoints
        // Pending points are always shown, with their text taken from excludePoints.
        textPendingPoints.visible()
        textPendingPoints.text = item.excludePoints
        // The rewards amount is made visible and filled only when currentRewards is non-null; a
        // null value leaves this view untouched.
        item.currentRewards?.let {
            textRewardsAmount.visible()
            textRewardsAmount.text = it
        }
    }
}
