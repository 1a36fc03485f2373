/*
 * Copies a family-brands bonus item straight into the row: the description, one checkmark
 * visibility per brand, and the two-, three- and four-brand texts.
 */
package app.rewards.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFamilyBrandsBonusBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class FamilyBrandsBonusViewHolder(
    private val binding: ItemFamilyBrandsBonusBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem) = with(binding) {
        unlockDescriptionText.setText(item.description)
        // Each visibility is assigned as given, so the item alone decides whether each brand's
        // checkmark is shown.
        gapCheckmark.visibility = item.gapCheckVisibility
        bananaRepublicCheckmark.visibility = item.bananaRepublicCheckVisibility
        oldNavyCheckmark.visibility = item.oldNavyCheckVisibility
        athletaCheckmark.visibility = item.athletaCheckVisibility
        twoBrandsText.text = item.twoBrands
        threeBrandsText.text = item.threeBrands
        fourBrandsText.text = item.fourBrands
    }
}
