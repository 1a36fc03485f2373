/*
 * Binds one product image in the full-width product carousel and reports the product id on a
 * debounced tap.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RecyclerFullWidthProductCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick

class FeaturedFullWidthProductCarouselInnerViewHolder(
    private val binding: RecyclerFullWidthProductCarouselBinding,
    private val onProductCarouselSelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind and read by the click listener that init installs once; while it is null,
     * taps are ignored.
     */
    private var productId: String? = null

    init {
        binding.root.debounceClick {
            productId?.let {
                onProductCarouselSelected(it)
            }
        }
    }

    fun bind(item: FeaturedItem.CuratedCarouselModel) {
        productId = item.id
        // With a null imageUrl nothing is loaded and the shimmer is not started, but productId is
        // still updated for taps.
        item.imageUrl?.let {
            binding.imageProduct.loadImageNoCropFromUrlWithShimmering(it, binding.shimmerImg)
            binding.shimmerImg.also { view ->
                view.visibility = View.VISIBLE
                view.startShimmer()
            }
        }
    }
}
