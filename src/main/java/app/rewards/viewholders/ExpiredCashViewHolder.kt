/*
 * Binds an expired-cash row. bind stores the item, sets the convert button label from a string
 * resource and shows the points-to-convert and expiration texts. The convert click, set once in
 * init, passes the last bound item to convertPointsAction.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.underline
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWalletMyRewardsExpiredCashBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.mobile.bananarepublic.R

class ExpiredCashViewHolder(
    private val binding: ItemWalletMyRewardsExpiredCashBinding,
    private val convertPointsAction: (MyRewardsEarnAndRedeemItem.ExpiredCashItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Readable from outside but set only by bind. It is null before the first bind, and a click at
     * that point is ignored.
     */
    var item: MyRewardsEarnAndRedeemItem.ExpiredCashItem? = null
        private set

    init {
        binding.buttonConvertPoints.setDebouncedClickListener {
            item?.let { convertPointsAction.invoke(it) }
        }
    }

    fun bind(item: MyRewardsEarnAndRedeemItem.ExpiredCashItem) = with(binding) {
        this@ExpiredCashViewHolder.item = item
        root.context.apply {
            // Athleta gets the same label with an underline, and other brands get it plain.
            if (BrandConfig.default.brand == Brand.Athleta) {
                buttonConvertPoints.text = getString(R.string.text_points_convert).underline()
            } else {
                buttonConvertPoints.text = getString(R.string.text_points_convert)
            }
        }
        textTapActionDescription.text = item.pointsToConvert

        textExpiredDate.text = item.expirationDate
    }
}
