/*
 * Binds an order-group title row by placing the item's date heading into one text view.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRewardsTrackPointsOrderTitleBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem

class MyRewardsTrackPointsOrderTitleViewHolder(
    private val binding: ItemRewardsTrackPointsOrderTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MyRewardsTrackPointsItem.MyRewardsTrackPointsOrderTitle) = with(binding) {
        // The string is used as given, with no date formatting.
        textDateOrder.text = item.orderDateTitle
    }
}
