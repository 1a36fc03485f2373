/*
 * Binds the rewards widget row by passing the item's loyalty card info and the click callback to
 * the loyaltyInfoCard view, which does all the rendering and click handling.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedRewardsWidgetBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FeaturedRewardsWidgetViewHolder(
    private val binding: ItemFeaturedRewardsWidgetBinding,
    private val onRewardsWidgetClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(rewardsWidgetItem: FeaturedItem.RewardsWidgetItem) {
        binding.loyaltyInfoCard.bindCardInfo(
            rewardsWidgetItem.loyaltyCardInfo,
            onRewardsWidgetClicked
        )
    }
}
