/*
 * Binds an empty-state row by putting one description string into its text view.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsEmptySectionBinding

class MyRewardsTrackPointsEmptyStateViewHolder(
    private val binding: ItemRewardsTrackPointsEmptySectionBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(description: String) = with(binding) {
        textDescription.text = description
        // The same string also becomes the accessibility description.
        textDescription.contentDescription = description
    }
}
