/*
 * Binds an expired-cash row and sends the bound item to the convert-points callback when its
 * button is tapped, with taps debounced. The listener registered in init reads the item field,
 * which bind replaces on each reuse, so the callback always gets the current item.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletMyRewardsExpiredCashBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.common.utils.extensions.debounceClick

class MyEarningsExpiredCashViewHolder(
    private val binding: ItemWalletMyRewardsExpiredCashBinding,
    private val convertPointsAction: (MyRewardsEarnAndRedeemItem.ExpiredCashItem) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    var item: MyRewardsEarnAndRedeemItem.ExpiredCashItem? = null

    init {
        binding.buttonConvertPoints.debounceClick {
            // Nothing is sent before the first bind, while item is still null.
            item?.let(convertPointsAction)
        }
    }

    fun bind(item: MyRewardsEarnAndRedeemItem.ExpiredCashItem) {
        this.item = item
        binding.textTapActionDescription.text = item.pointsToConvert
        binding.textExpiredDate.text = item.expirationDate
        binding.textBonusPoints.text = item.bonusPointsTitle
        binding.buttonConvertPoints.text = item.converTitle
        binding.textConvertExpiredCashToPoints.text = item.expiredCashPointsTitle
    }
}
