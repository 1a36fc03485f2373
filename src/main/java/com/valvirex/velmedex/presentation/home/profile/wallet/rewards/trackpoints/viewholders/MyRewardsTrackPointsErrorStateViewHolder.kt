/*
 * Holds an error-state row whose layout is bound to no data, so it keeps only the inflated root
 * view.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsErrorStateBinding

class MyRewardsTrackPointsErrorStateViewHolder(
    binding: ItemRewardsTrackPointsErrorStateBinding
) : RecyclerView.ViewHolder(binding.root)
