/*
 * Stores the bound expired-cash add-code item. bind sets no views, and the binding is used only to
 * hand its root view to the superclass.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletMyRewardsExpiredCashAddCodeBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class ExpiredCashAddCodeViewHolder(
    binding: ItemWalletMyRewardsExpiredCashAddCodeBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var item: MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem? = null

    fun bind(item: MyRewardsEarnAndRedeemItem.ExpiredCashAddCodeItem) {
        this.item = item
    }
}
