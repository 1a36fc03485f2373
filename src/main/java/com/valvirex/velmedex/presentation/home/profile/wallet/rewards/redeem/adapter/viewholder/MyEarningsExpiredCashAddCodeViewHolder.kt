/*
 * Binds an expired-cash add-code row by copying its two labels into the layout and keeping a
 * reference to the bound item; it sets up no click handling.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletMyRewardsExpiredCashAddCodeBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class MyEarningsExpiredCashAddCodeViewHolder(private val binding: ItemWalletMyRewardsExpiredCashAddCodeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the item from the last bind call.
     */
    private var expiredCashAddCodeItem: MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem? = null

    fun bind(item: MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem) {
        this.expiredCashAddCodeItem = item
        binding.textConvertExpiredCashToPoints.text = item.bonusPointsLabel
        binding.textBonusCashExpired.text = item.expiredBonusCashLabel
    }
}
