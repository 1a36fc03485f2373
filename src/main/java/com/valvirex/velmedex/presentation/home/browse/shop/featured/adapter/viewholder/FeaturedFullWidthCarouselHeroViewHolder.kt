/*
 * Shows a full-width hero carousel of images in a pager with a scroll indicator underneath. bind
 * builds a new FullWidthCarouselAdapter for the image list and clears the old indicator views and
 * adapter. It applies brand-specific and item-specific heights to the pager and the row, then
 * attaches the adapter and sets up the indicator. Banana Republic gets a fixed height and a dot
 * indicator fed with image URLs. Other brands get a breadstick indicator sized by the image count
 * and scrolled to the first position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedHeroFullWidthCarouselBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.BreadstickScrollNewImageIndicator
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.SmallDotsScrollDarkImageIndicator
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.FullWidthCarouselAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.ScrollDarkIndicatorHelper
import com.valvirex.velmedex.presentation.utils.ScrollNewIndicatorHelper
import com.valvirex.common.utils.extensions.dpToPx
import com.valvirex.common.utils.extensions.visible

/**
 * Matches the Android WRAP_CONTENT layout value; a hero height equal to it keeps the brand row
 * height, or wraps the row's content when the brand sets none.
 */
private const val WRAP_CONTENT = -2
/**
 * In dp, and converted to pixels with the row's context before use.
 */
private const val FIXED_HEIGHT = 620
private const val FIRST_POSITION = 0
private const val TWO_ITEMS = 1

class FeaturedFullWidthCarouselHeroViewHolder(
    private val binding: ItemFeaturedHeroFullWidthCarouselBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind, so each bound item gets its own adapter.
     */
    private lateinit var fullWidthCarouselAdapter: FullWidthCarouselAdapter

    fun bind(data: FeaturedItem.HeroImageItem) {
        // An empty image list returns before any view is touched.
        if (data.listImage.isEmpty()) return
        fullWidthCarouselAdapter = FullWidthCarouselAdapter()
        fullWidthCarouselAdapter.items = data.listImage
        binding.linearScrollIndicator.removeAllViews()
        binding.viewPagerHeroImage.adapter = null
        val layoutParams = binding.viewPagerHeroImage.layoutParams
        if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
            layoutParams.height = FIXED_HEIGHT.dpToPx(binding.root.context)
        }
        binding.viewPagerHeroImage.layoutParams = layoutParams
        binding.viewPagerHeroImage.adapter = fullWidthCarouselAdapter
        if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
            // Banana Republic fixes both the pager and the row to the same height, so the row
            // stays as tall as its pager.
            val recyclerLayoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            recyclerLayoutParams.height = FIXED_HEIGHT.dpToPx(binding.root.context)
            binding.root.layoutParams = recyclerLayoutParams
        }
        // Runs after the brand height, so any other heightImage overrides the fixed Banana
        // Republic row height. The value is applied as given, with no dp conversion.
        if (data.heightImage != WRAP_CONTENT) {
            adjustRecyclerSize(data.heightImage)
        } else if (BrandManager.INSTANCE.currentBrand != Brand.BananaRepublic) {
            adjustRecyclerSize(WRAP_CONTENT)
        }
        setUpBreadStick(data)
    }

    private fun adjustRecyclerSize(customHeight: Int) {
        val recyclerLayoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        recyclerLayoutParams.height = customHeight
        binding.root.layoutParams = recyclerLayoutParams
    }

    private fun setUpBreadStick(data: FeaturedItem.HeroImageItem) {
        binding.linearScrollIndicator.removeAllViews()

        if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
            // Only remote image items are kept for the dot indicator, so other entries in
            // listImage get no dot.
            val heroImages = data.listImage.filterIsInstance<FeaturedItem.RemoteImageItem>()
            val productImages = convertHeroImagesToProductImage(heroImages)
            val context = binding.root.context

            ScrollDarkIndicatorHelper(
                context,
                binding.viewPagerHeroImage,
                binding.linearScrollIndicator,
                productImages,
                SmallDotsScrollDarkImageIndicator(
                    binding.root.context,
                    productImages,
                    binding.linearScrollIndicator
                )
            )
        } else {
            val context = binding.root.context

            ScrollNewIndicatorHelper(
                context,
                binding.scrollImagesIndicator,
                binding.viewPagerHeroImage,
                BreadstickScrollNewImageIndicator(
                    binding.root.context.resources.displayMetrics.density,
                    data.listImage.size,
                    binding.scrollImagesIndicator,
                    binding.linearScrollIndicator,
                    binding.root
                )
            ).scrollIndicators(FIRST_POSITION)
        }

        // TWO_ITEMS is 1, so the indicator row is shown once there are two or more images.
        if (data.listImage.size > TWO_ITEMS) {
            binding.linearScrollIndicator.visible()
        } else {
            binding.linearScrollIndicator.visibility = View.GONE
        }
    }

    private fun convertHeroImagesToProductImage(
        images: List<FeaturedItem.RemoteImageItem>
    ): List<ProductHorizontalItem> {
        return images.map {
            ProductHorizontalItem(it.imageUrl)
        }
    }
}
