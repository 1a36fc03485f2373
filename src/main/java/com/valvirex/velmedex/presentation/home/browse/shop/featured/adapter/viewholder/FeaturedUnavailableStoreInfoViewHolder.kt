/*
 * Builds the featured-feed store locator row and sends container taps to the callback with store
 * id 0. The brand-specific styling is chosen once in the constructor from BrandManager's current
 * brand. A holder keeps that look even if the brand changes later.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedUnavailableStoreBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class FeaturedUnavailableStoreInfoViewHolder(
    binding: ItemFeaturedUnavailableStoreBinding,
    private val onFindStoreClicked: (storeId: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.storeLocatorContainer.setOnClickListener {
            onFindStoreClicked(0)
        }
        // For GAP only, the card loses its elevation and the direction text gets a black
        // next-arrow at its end. Other brands keep the layout defaults.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            binding.storeLocatorContainer.cardElevation =
                binding.root.context.resources.getDimension(R.dimen.no_elevation)
            binding.textStoreDirection.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    binding.root.context.resources,
                    R.drawable.ic_arrow_next_black,
                    null
                ),
                null
            )
        }
    }
}
