/*
 * Binds the core family-brands card: per-brand checkmark visibilities and tier labels come from
 * the item, and then the card's corner radius is chosen by the current brand from BrandManager.
 * The item carries no radius, so the same item renders with different corners depending on the
 * active brand.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWalletFamilyCoreBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.utils.BrandManager

class FamilyBrandsCoreViewHolder(private val binding: ItemWalletFamilyCoreBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("ResourceType")
    fun bind(item: MyRewardsEarnAndRedeemItem.FamilyBrandsCoreItem) {
        binding.apply {
            binding.imageCheckmarkGap.visibility = item.gapCheckVisibility
            binding.imageCheckmarkBananaRepublic.visibility =
                item.bananaRepublicCheckVisibility
            binding.imageCheckmarkOldNavy.visibility = item.oldNavyCheckVisibility
            binding.imageCheckmarkAthleta.visibility = item.athletaCheckVisibility
            binding.textTwoBrands.text = item.twoBrands
            binding.textThreeBrands.text = item.threeBrands
            binding.textFourBrands.text = item.fourBrands
            // Brand.OldNavy gets radius_corner_6 and returns early. Every other brand falls
            // through to dimen_0. Since one branch always runs, the radius is set on every bind
            // and a recycled card never keeps a stale corner.
            if (BrandManager.INSTANCE.getCurrentBrand() == Brand.OldNavy) {
                binding.card.radius = binding.root.context.resources
                    .getDimension(R.dimen.radius_corner_6)
                return
            }
            binding.card.radius = binding.root.context.resources
                .getDimension(R.dimen.dimen_0)
        }
    }
}
