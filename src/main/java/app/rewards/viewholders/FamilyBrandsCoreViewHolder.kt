/*
 * Binds the family-brands core card. It sets the per-brand checkmark visibilities and brand-count
 * texts from the item, then picks the card's corner radius by brand.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWalletFamilyCoreBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.mobile.bananarepublic.R

class FamilyBrandsCoreViewHolder(
    private val binding: ItemWalletFamilyCoreBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem) = with(binding) {

        // Visibilities are passed through unchanged, so the item must hold Android View visibility
        // constants.
        imageCheckmarkGap.visibility = item.gapCheckVisibility
        imageCheckmarkBananaRepublic.visibility = item.bananaRepublicCheckVisibility
        imageCheckmarkOldNavy.visibility = item.oldNavyCheckVisibility
        imageCheckmarkAthleta.visibility = item.athletaCheckVisibility
        textTwoBrands.text = item.twoBrands
        textThreeBrands.text = item.threeBrands
        textFourBrands.text = item.fourBrands

        // Old Navy gets radius_corner_6 and every other brand gets dimen_0. getDimension returns
        // the value already converted to pixels.
        card.radius = if (BrandConfig.default.brand == Brand.OldNavy)
            root.context.resources.getDimension(R.dimen.radius_corner_6)
        else root.context.resources.getDimension(R.dimen.dimen_0)

    }

}
