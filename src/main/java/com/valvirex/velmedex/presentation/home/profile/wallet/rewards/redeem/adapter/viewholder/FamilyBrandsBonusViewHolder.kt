/*
 * Copies a FamilyBrandsBonusItem onto its row: the description, one checkmark visibility per brand
 * taken straight from the item, and labels for the two-, three- and four-brand tiers. The holder
 * keeps no state and sets no listeners, so each bind simply overwrites every field it touches.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFamilyBrandsBonusBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class FamilyBrandsBonusViewHolder(private val binding: ItemFamilyBrandsBonusBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyRewardsEarnAndRedeemItem.FamilyBrandsBonusItem) {
        binding.apply {
            binding.unlockDescriptionText.setText(item.description)
            // The item supplies ready-made View visibility values, so whether each checkmark shows
            // is decided before binding, not here.
            binding.gapCheckmark.visibility = item.gapCheckVisibility
            binding.bananaRepublicCheckmark.visibility =
                item.bananaRepublicCheckVisibility
            binding.oldNavyCheckmark.visibility = item.oldNavyCheckVisibility
            binding.athletaCheckmark.visibility = item.athletaCheckVisibility
            binding.twoBrandsText.text = item.twoBrands
            binding.threeBrandsText.text = item.threeBrands
            binding.fourBrandsText.text = item.fourBrands
        }
    }
}
