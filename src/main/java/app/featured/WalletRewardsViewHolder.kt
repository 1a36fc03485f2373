/*
 * Binds a pager of reward options with page indicators, and builds it only on the first bind.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.ext.showView
import app.ui.common2.ImageCarousel
import app.wallet.rewards2.RewardsPagerAdapter
import com.valvirex.velmedex.databinding.LayoutWalletRewardsWidgetBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.mobile.bananarepublic.R

class WalletRewardsViewHolder(
    private val binding: LayoutWalletRewardsWidgetBinding,
    private val onCashRewardsClicked: (WalletItem.RewardOption) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private var cashAdapter: RewardsPagerAdapter? = null

    fun bindCashWidget(cashWidgetItem: FeaturedItem.CashWidgetItem) {
        // Once the adapter exists, later binds keep the first rewards list and ignore the new
        // cashWidgetItem.
        if (cashAdapter == null) {
            with(binding) {
                val rewardsList = cashWidgetItem.rewardsList
                viewPagerRewardsWidget.adapter = RewardsPagerAdapter(rewardsList, onCashRewardsClicked).also { cashAdapter = it }
                // Ties the dot indicator and the linear indicator to the pager and gives them the
                // page count.
                val imageCarousel = ImageCarousel(root.context, scrollImagesIndicator, viewPagerRewardsWidget, linearScrollIndicator, rewardsList.size)
                imageCarousel.setDrawableIds(R.drawable.round_white_background, R.drawable.round_white_50_background, R.drawable.round_very_small_white_50_background)
                imageCarousel.selectPage(0)

                // The linear indicator is shown only when there is exactly one reward.
                if (rewardsList.size == 1) linearScrollIndicator.showView()
            }
        }
    }
}
