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
            binding.textUnlockUpToDescription.text = item.description
            // The item supplies ready-made View visibility values, so whether each checkmark shows
            // is decided before binding, not here.
            binding.imageCheckmarkGap.visibility = item.gapCheckVisibility
            binding.imageCheckmarkBananaRepublic.visibility =
                item.bananaRepublicCheckVisibility
            binding.imageCheckmarkOldNavy.visibility = item.oldNavyCheckVisibility
            binding.imageCheckmarkAthleta.visibility = item.athletaCheckVisibility
            binding.textTwoBrands.text = item.twoBrands
            binding.textThreeBrands.text = item.threeBrands
            binding.textFourBrands.text = item.fourBrands
        }
    }
}
