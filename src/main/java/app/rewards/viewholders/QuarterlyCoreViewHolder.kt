/*
 * Shows a quarterly core card's duration title and picks the card's corner radius by brand: Old
 * Navy gets radius_corner_6 and every other brand gets dimen_0, both converted to pixels by
 * getDimension.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWalletQuarterlyCoreBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.mobile.bananarepublic.R

class QuarterlyCoreViewHolder(
    private val binding: ItemWalletQuarterlyCoreBinding
): RecyclerView.ViewHolder(binding.root) {

  fun bind(item: MyRewardsEarnAndRedeemItem.QuarterlyCoreItem) {
    binding.quarterDurationTitle.text = item.durationTitle

    if (BrandConfig.getInstance().brand == Brand.OldNavy) {
      binding.card.radius = binding.root.context.resources.getDimension(R.dimen.radius_corner_6)
    } else {
      binding.card.radius = binding.root.context.resources.getDimension(R.dimen.dimen_0)
    }
  }
}
