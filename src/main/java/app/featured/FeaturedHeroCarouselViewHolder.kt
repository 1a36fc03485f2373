/*
 * Shows hero images in a ViewPager with a scroll indicator under it. bind clears the pager and
 * indicator and builds a new adapter holding only the remote images. It then sets the pager
 * height: a fixed 620 dp for BananaRepublic, otherwise the item's heightImage. Last it draws the
 * indicator, with dots for BananaRepublic and a breadstick tracker for other brands. An empty
 * image list makes bind do nothing, so the views keep what they showed before.
 */
package app.featured

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.showView
import app.ext.dpToPx
import app.navargs.ProductImageDotIndicator
import app.navargs.BreadstickCarousel
import app.ui.common2.BrandConfig
import app.ui.common2.DarkScrollIndicator
import app.ui.common2.ScrollIndicatorTracker
import app.productcarousel.ProductHorizontalItem
import adapter.FeaturedCarouselAdapter
import com.valvirex.velmedex.databinding.ItemFeaturedHeroFullWidthCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FeaturedHeroCarouselViewHolder(
    private val binding: ItemFeaturedHeroFullWidthCarouselBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Assigned only in bind, and only when the image list is not empty.
     */
    private lateinit var heroAdapter: FeaturedCarouselAdapter

    private fun mapImages(images: List<FeaturedItem.RemoteImageItem>): List<ProductHorizontalItem> {
        return images.map {
            ProductHorizontalItem(it.imageUrl)
        }
    }

    private fun bindHeroImages(data: FeaturedItem.HeroImageItem) {
        binding.linearScrollIndicator.removeAllViews()

        if (BrandConfig.instance.brand == Brand.BananaRepublic) {
            // Dots are built from the filtered remote images only, so their count can be lower
            // than listImage.size.
            val images = mapImages(data.listImage.filterIsInstance<FeaturedItem.RemoteImageItem>())
            DarkScrollIndicator(binding.root.context, binding.viewPagerHeroImage, binding.linearScrollIndicator, images, ProductImageDotIndicator(binding.root.context,
                images, binding.linearScrollIndicator
            ))
        } else {
            // This path sizes the breadstick from every entry in listImage. updateIndicator(0)
            // marks the first page as current.
            ScrollIndicatorTracker(
                binding.root.context,
                binding.scrollImagesIndicator,
                binding.viewPagerHeroImage,
                BreadstickCarousel(
                    binding.root.context.resources.displayMetrics.density,
                    data.listImage.size,
                    binding.scrollImagesIndicator,
                    binding.linearScrollIndicator,
                    binding.root
                )
            ).updateIndicator(0)
        }
        // The indicator row is shown only for two or more entries, so a single image shows no
        // indicator.
        if (data.listImage.size > 1) {
            binding.linearScrollIndicator.showView()
        } else {
            binding.linearScrollIndicator.hideView()
        }
    }

    fun bind(data: FeaturedItem.HeroImageItem) {
        if (data.listImage.isNotEmpty()) {
            heroAdapter = FeaturedCarouselAdapter()
            heroAdapter.items = data.listImage.filterIsInstance<FeaturedItem.RemoteImageItem>()
            binding.linearScrollIndicator.removeAllViews()
            binding.viewPagerHeroImage.adapter = null
            val layoutParams = binding.viewPagerHeroImage.layoutParams
            layoutParams.height = if (BrandConfig.instance.brand == Brand.BananaRepublic) {
                // 620 is converted from dp to pixels. heightImage is used as given, with no
                // conversion.
                620.dpToPx(binding.root.context)
            } else {
                data.heightImage
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewPagerHeroImage.layoutParams = layoutParams
            binding.viewPagerHeroImage.adapter = heroAdapter

            if (BrandConfig.instance.brand == Brand.BananaRepublic) {
                (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                    height = 620.dpToPx(binding.root.context)
                    binding.root.layoutParams = this
                }
            }

            bindHeroImages(data)

        }
    }
}
