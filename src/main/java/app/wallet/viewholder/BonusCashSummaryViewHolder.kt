/*
 * Shows the bonus cash summary banner, filling one of two string templates with the amount
 * formatted without decimals and the reward type, and applying the item's own background and text
 * colors.
 */
package app.wallet.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ext.formatCurrencyNoDecimals
import app.ui.extensions2.setStringText
import com.valvirex.velmedex.databinding.ItemWalletBonusCashUserStateBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import com.valvirex.mobile.bananarepublic.R

class BonusCashSummaryViewHolder(
    private val binding: ItemWalletBonusCashUserStateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(gapCashSuperCashSummaryItem: WalletBonusCashItem.BonusCashSummaryItem) {
        binding.root.setBackgroundColor(gapCashSuperCashSummaryItem.backgroundColor)

        // An empty name picks the template without a username; otherwise the name goes in as the
        // first format argument ahead of amount and type.
        val text = if (gapCashSuperCashSummaryItem.name.isEmpty())
            itemView.resources.getString(
                R.string.wallet_rewards_user_state_without_username,
                gapCashSuperCashSummaryItem.amount.formatCurrencyNoDecimals(),
                gapCashSuperCashSummaryItem.type
            )
        else
            itemView.resources.getString(
                R.string.wallet_rewards_user_state,
                gapCashSuperCashSummaryItem.name,
                gapCashSuperCashSummaryItem.amount.formatCurrencyNoDecimals(),
                gapCashSuperCashSummaryItem.type
            )

        binding.textWalletRewardsUserState.setStringText(text)
        // Colors are set on every bind, so a recycled row takes on the new item's colors.
        binding.textWalletRewardsUserState.setTextColor(gapCashSuperCashSummaryItem.textColor)
    }
}
