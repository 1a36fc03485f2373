/*
 * Shows a reward row with a title, subtitle, amount and coloured bar. Taps are reported as the
 * item's action code with a null item.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletRewardsBonusBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem

class WalletRewardOptionViewHolder(
    private val binding: ItemWalletRewardsBonusBinding,
    private val callback: (Int, WalletItem?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(rewardOption: WalletItem.RewardOption) {
        with(binding) {
            textTitle.text = rewardOption.title
            textSubtitle.text = rewardOption.subtitle
            textAmount.text = rewardOption.amount
            walletBar.setBackgroundColor(rewardOption.barColor)
            // The listener is replaced on each bind, so a recycled row reports the action code of
            // its current item.
            root.setOnClickListener { callback.invoke(rewardOption.actionCode, null) }
        }
    }
}
