/*
 * Binds one image cell of the dynamic category carousel and reports its category id when tapped.
 * bind skips items that are not remote images and records the id read by the click listener, which
 * init sets once. It then shows the shimmer, sets the cell margins from the adapter position, and
 * loads the image and its hotspots.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.FeaturedDynamicCarouselItemBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.extensions.addHotspotRemoteImage
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.velmedex.presentation.utils.extensions.toDp

class FeaturedDynamicCategoryItemViewHolder(
    private val binding: FeaturedDynamicCarouselItemBinding,
    private val onCategorySelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until a remote image item is bound, so taps before that do nothing.
     */
    private var categoryId: String? = null

    private val hotspotViews = mutableListOf<View>()

    init {
        binding.root.setOnClickListener {
            categoryId?.let {
                onCategorySelected(it)
            }
        }
    }

    fun bind(item: FeaturedItem) {
        if (item !is FeaturedItem.RemoteImageItem) return
        categoryId = item.categoryId
        binding.shimmerImg.also {
            it.visibility = View.VISIBLE
            it.startShimmer()
        }
        val layoutParams = item.layoutParams

        // Spacing between cells of a two-column grid
        val position = bindingAdapterPosition
        // With a 16 dp margin, position 3 gives rowNumber 1 and columnNumber 1, so it gets an 8 dp
        // left margin and a 16 dp top margin. Position 0 gets only an 8 dp right margin.
        val rowNumber = position % 2
        val columnNumber = position / 2
        val margin = 16.toDp()
        val isLastPosition = position < (bindingAdapter?.itemCount?.minus(1) ?: 0)
        if (isLastPosition) {
            layoutParams.setMargins(0, 0, margin, 0)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        if (rowNumber == 0) {
            layoutParams.rightMargin = margin / 2
        } else {
            layoutParams.leftMargin = margin / 2
        }
        if (columnNumber > 0) {
            layoutParams.topMargin = margin
        }
        binding.root.layoutParams = layoutParams
        binding.imageCategory.loadImageNoCropFromUrlWithShimmering(item.imageUrl, binding.shimmerImg)
        // A null hotspot list adds nothing; otherwise each hotspot is added to the cell's
        // container.
        hotspotViews.forEach { binding.container.removeView(it) }
        hotspotViews.clear()
        val firstHotspotIndex = binding.container.childCount
        item.hotspots?.forEach {
            binding.container.addHotspotRemoteImage(it, item, false)
        }
        for (i in firstHotspotIndex until binding.container.childCount) {
            hotspotViews.add(binding.container.getChildAt(i))
        }
    }
}
