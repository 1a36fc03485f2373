/*
 * Shows a rewards widget row: on each bind, bindRewardsWidget passes the item's loyaltyCardInfo
 * and the click callback to loyaltyInfoCard.bindCardInfo, and the holder keeps no state of its
 * own.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedRewardsWidgetBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class RewardsWidgetViewHolder(
    private val binding: ItemFeaturedRewardsWidgetBinding,
    private val onRewardsWidgetClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindRewardsWidget(rewardsWidgetItem: FeaturedItem.RewardsWidgetItem) {
        binding.loyaltyInfoCard.bindCardInfo(
            rewardsWidgetItem.loyaltyCardInfo,
            onRewardsWidgetClicked
        )
    }
}
