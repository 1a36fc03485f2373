/*
 * Fills a reward row's title, subtitle, amount and bar color. On tap, it reports the row's action
 * code with a null item.
 */
package app.wallet

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletRewardsBonusBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem

class RewardsBonusViewHolder(
    private val binding: ItemWalletRewardsBonusBinding,
    private val callback: (Int, WalletItem?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(rewardOption: WalletItem.RewardOption) {

        with(binding) {
            textTitle.text = rewardOption.title
            textSubtitle.text = rewardOption.subtitle
            textAmount.text = rewardOption.amount
            walletBar.setBackgroundColor(rewardOption.barColor)

            // Set in bind rather than init, so each new binding replaces the listener and captures
            // the current option.
            root.setOnClickListener {
                callback.invoke(rewardOption.actionCode, null)
            }
        }

    }
}
