/*
 * Shows a loyalty reward row from three item strings, with no click handling. The title view shows
 * activePointsAmount, the balance view shows activePoints and the redeemed view shows
 * pointsIncrementalValue.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemLoyaltyRewardBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class LoyaltyRewardViewHolder(private val binding: ItemLoyaltyRewardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(loyaltyRewardItem: MyRewardsEarnAndRedeemItem.LoyaltyRewardItem) = with(binding){
        textRewardTitle.text = loyaltyRewardItem.activePointsAmount
        textRewardPointsBalance.text = loyaltyRewardItem.activePoints
        textRewardRedeemed.text = loyaltyRewardItem.pointsIncrementalValue
    }
}
