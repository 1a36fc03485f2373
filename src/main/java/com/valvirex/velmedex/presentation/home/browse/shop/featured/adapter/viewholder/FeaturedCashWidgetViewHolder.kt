/*
 * Binds the featured feed's cash rewards widget. A ViewPager is backed by a RewardWidgetAdapter
 * over the item's rewards list and paired with a ScrollIndicatorHelper sized to that list. Reward
 * clicks go to onCashRewardsClicked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.LayoutWalletRewardsWidgetBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.adapter.RewardWidgetAdapter
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.utils.ScrollIndicatorHelper
import com.valvirex.common.utils.extensions.visible

class FeaturedCashWidgetViewHolder(
    private val binding: LayoutWalletRewardsWidgetBinding,
    private val onCashRewardsClicked: (WalletItem.RewardOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter: RewardWidgetAdapter? = null

    fun bind(cashWidgetItem: FeaturedItem.CashWidgetItem) {
        // Setup runs only while the adapter field is null, and the pager's adapter is built from
        // the rewards list of the item passed to this bind.
        if (adapter == null) {
            val viewPager = binding.viewPagerRewardsWidget
            val list = cashWidgetItem.rewardsList

            viewPager.adapter = RewardWidgetAdapter(list, onCashRewardsClicked)
            val scrollHelper = ScrollIndicatorHelper(
                binding.root.context,
                binding.scrollImagesIndicator,
                binding.viewPagerRewardsWidget,
                binding.linearScrollIndicator,
                list.size
            )
            // Swaps the helper's indicator drawables for the round white and translucent white
            // variants.
            scrollHelper.overrideIndicatorDrawables(
                R.drawable.round_white_background,
                R.drawable.round_white_50_background,
                R.drawable.round_very_small_white_50_background
            )

            // Starts the indicator at the first reward, index 0.
            scrollHelper.goToImg(0)

            // With exactly one reward the linear indicator is made visible; for any other size its
            // visibility is left as it is.
            if (list.size == 1) {
                binding.linearScrollIndicator.visible()
            }
        }
    }
}
