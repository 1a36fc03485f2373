/*
 * Feeds a ViewPager carousel of remote images, building each page from scratch with a shimmer
 * placeholder and hotspot markers laid over the image. Assigning a new list to items calls
 * notifyDataSetChanged. Every page then reports POSITION_NONE, so the pager destroys and rebuilds
 * all pages instead of keeping any of them.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import app.ui.extensions.addHotspotItem
import app.ui.extensions.loadImageWithShimmerAndTransforms
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemFullWidthCarouselImageBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import kotlin.properties.Delegates

internal class FeaturedCarouselAdapter : PagerAdapter() {

    var items: List<FeaturedItem.RemoteImageItem> by Delegates.observable(arrayListOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    /**
     * POSITION_NONE marks every existing page as stale on each data change, so a replaced list
     * never leaves an old image on screen.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The binding is inflated without a parent, and its root is added to the container by
        // hand. That same root is returned as the page key, which isViewFromObject matches by
        // identity.
        val binding = ItemFullWidthCarouselImageBinding.inflate(container.getInflater())

        val item = items[position]

        binding.imageFullWidth.loadImageWithShimmerAndTransforms(
            item.imageUrl,
            binding.shimmerImg
        )

        binding.shimmerImg.apply {
            isVisible = true
            startShimmer()
        }

        item.hotspots.forEach { hotspot ->
            binding.imageLayout.addHotspotItem(hotspot, items[position])
        }

        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, element: Any) {
        container.removeView(element as View)
    }
}
