/*
 * Binds the rewards track-points header. Current points are always written, while the pending
 * points and rewards amount views are shown and filled only when their fields are non-null.
 */
package ui.rewards.trackpoints

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsHeaderBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem

import app.ext.showView

class HeaderViewHolder(private val binding: ItemRewardsTrackPointsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    internal fun bindHeader(item: MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader) {
        binding.textActualPoints.text = item.currentPoints
        // Only non-null values touch these two views. excludePoints fills the pending-points text,
        // and currentRewards fills the rewards amount.
        item.excludePoints?.let {
            binding.textPendingPoints.showView()
            binding.textPendingPoints.text = it
        }

        item.currentRewards?.let {
            binding.textRewardsAmount.showView()
            binding.textRewardsAmount.text = it
        }
    }
}
