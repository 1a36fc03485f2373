/*
 * Hosts a nested product list inside one featured row. The first bind creates a
 * FeaturedFullWidthProductCarouselAdapter with the constructor's selection callback and attaches
 * it to the RecyclerView. Every later bind reuses that adapter and only submits the bound item's
 * products.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedFullWidthProductCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FeaturedFullWidthProductCarouselAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FeaturedFullWidthProductCarouselViewHolder(
    private val binding: ItemFeaturedFullWidthProductCarouselBinding,
    private val onProductCarouselItemSelected: (itemId: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private var carouselAdapter: FeaturedFullWidthProductCarouselAdapter? = null

    fun bind(fullWidthProductCarouselItem: FeaturedItem.FullWidthProductCarouselItem) {
        // The adapter is created only once per holder, so a recycled holder swaps lists instead of
        // rebuilding the adapter.
        if (carouselAdapter == null) {
            carouselAdapter = FeaturedFullWidthProductCarouselAdapter(onProductCarouselItemSelected)
            binding.recyclerViewFullWidthProductCarousel.adapter = carouselAdapter
        }
        carouselAdapter?.submitList(fullWidthProductCarouselItem.products)
    }
}
