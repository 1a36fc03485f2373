/*
 * Binds the Braze header row of the featured feed by loading its image from a URL.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemFeaturedBrazeHeaderBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl

class FeaturedBrazeHeaderViewHolder(
    private val binding: ItemFeaturedBrazeHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * With a null imageUrl nothing is loaded and the image is cleared, so a recycled view does not
     * keep whatever image it showed before.
     */
    fun bind(item: FeaturedItem.BrazeHeaderItem) {
        // Load image if URL is available
        item.imageUrl?.let { imageUrl ->
            binding.image.loadImageFromUrl(imageUrl)
        }
        if (item.imageUrl == null) binding.image.setImageDrawable(null)
    }
}
