/*
 * Shows one curated-carousel category image and reports the bound category id through
 * onCategorySelected when the row is tapped. The click listener is installed once in init, while
 * bind updates categoryId, so a recycled holder reports whichever item it last bound.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RecyclerCategoryCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick

class CategoryCarouselViewHolder(
    private val binding: RecyclerCategoryCarouselBinding,
    private val onCategorySelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * It stays null until bind runs, and while it is null a tap calls nothing.
     */
    private var categoryId: String? = null

    init {
        binding.root.debounceClick {
            categoryId?.let(onCategorySelected)
        }
    }

    fun bind(item: FeaturedItem.CuratedCarouselModel) {
        categoryId = item.id
        // The image load and the shimmer start run only when imageUrl is non-null.
        item.imageUrl?.let {
            binding.imageCategory.loadImageNoCropFromUrlWithShimmering(it, binding.shimmerImg)
            binding.shimmerImg.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
        } ?: binding.imageCategory.setImageDrawable(null)
    }
}
