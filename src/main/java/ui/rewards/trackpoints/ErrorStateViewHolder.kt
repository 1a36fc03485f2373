/*
 * Wraps a fixed error-state layout. No data is bound to it, so only the root view is kept.
 */
package ui.rewards.trackpoints

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsErrorStateBinding

class ErrorStateViewHolder(binding: ItemRewardsTrackPointsErrorStateBinding) :
    RecyclerView.ViewHolder(binding.root)
