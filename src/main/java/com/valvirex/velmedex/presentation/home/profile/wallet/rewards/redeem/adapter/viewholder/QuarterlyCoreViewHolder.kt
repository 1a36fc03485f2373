/*
 * Binds a quarterly core row's duration title and picks the card's corner radius by brand, reading
 * dimension resources through the root view's context.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWalletQuarterlyCoreBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.utils.BrandManager

class QuarterlyCoreViewHolder(private val binding: ItemWalletQuarterlyCoreBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyRewardsEarnAndRedeemItem.QuarterlyCoreItem) = with(binding) {
        quarterDurationTitle.text = item.durationTitle
        // Old Navy gets the radius_corner_6 radius and every other brand gets dimen_0; both
        // branches set it, so each bind overwrites the radius.
        if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
            card.radius = root.context.resources.getDimension(R.dimen.radius_corner_6)
        } else {
            card.radius = root.context.resources.getDimension(R.dimen.dimen_0)
        }
    }
}
