/*
 * Fills the summary row's background, text and text colour from a BonusCashSummaryItem. It picks
 * one of two string resources depending on whether a name is present.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWalletBonusCashUserStateBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import com.valvirex.common.ui.extensions.setTextAsHtml
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat

class WalletBonusCashUserStateViewHolder(
    private val binding: ItemWalletBonusCashUserStateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(gapCashSuperCashSummaryItem: WalletBonusCashItem.BonusCashSummaryItem) {
        binding.root.setBackgroundColor(gapCashSuperCashSummaryItem.backgroundColor)

        // With an empty name the greeting leaves it out. Either branch formats the amount with
        // dollarFormatNoFloat and appends the type.
        val text = if (gapCashSuperCashSummaryItem.name.isEmpty()) {
            itemView.resources.getString(
                R.string.wallet_rewards_user_state_without_username,
                gapCashSuperCashSummaryItem.amount.dollarFormatNoFloat(),
                gapCashSuperCashSummaryItem.type
            )
        } else {
            itemView.resources.getString(
                R.string.wallet_rewards_user_state,
                gapCashSuperCashSummaryItem.name,
                gapCashSuperCashSummaryItem.amount.dollarFormatNoFloat(),
                gapCashSuperCashSummaryItem.type
            )
        }

        // The resource text is rendered as HTML, so markup in the string resource styles the row.
        binding.textWalletRewardsUserState.setTextAsHtml(text)
        binding.textWalletRewardsUserState.setTextColor(gapCashSuperCashSummaryItem.textColor)
    }
}
