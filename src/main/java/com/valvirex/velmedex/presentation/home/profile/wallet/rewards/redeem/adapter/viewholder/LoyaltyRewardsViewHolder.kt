/*
 * Displays the loyalty points summary by copying five text fields of a LoyaltyRewardItem into its
 * views, with no listeners or stored state.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemLoyaltyRewardBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class LoyaltyRewardsViewHolder(
    private val binding: ItemLoyaltyRewardBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(loyaltyRewardItem: MyRewardsEarnAndRedeemItem.LoyaltyRewardItem) {
        binding.apply {
            // The title view shows activePointsAmount while the balance view shows activePoints,
            // so view names and field names do not pair up by wording.
            binding.textRewardTitle.text = loyaltyRewardItem.activePointsAmount
            binding.textRewardPointsBalance.text = loyaltyRewardItem.activePoints
            binding.textRewardRedeemed.text = loyaltyRewardItem.pointsIncrementalValue
            binding.textSectionTitle.text = loyaltyRewardItem.rewardSectionTitleCtaText
            binding.textRedeemAtCheckout.text = loyaltyRewardItem.redeemAtCheckoutCtaText
        }
    }
}
