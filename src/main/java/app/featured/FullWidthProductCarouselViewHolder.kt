/*
 * Binds a full-width product carousel. The adapter is created on the first bind only and then
 * reused, so later binds just submit the new item's product list, and the click callback given at
 * construction serves every item this holder shows.
 */
package app.featured

import adapter.FullWidthProductCarouselAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedFullWidthProductCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FullWidthProductCarouselViewHolder(
    private val binding: ItemFeaturedFullWidthProductCarouselBinding,
    private val onProductCarouselItemSelected: (productId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter: FullWidthProductCarouselAdapter? = null

    fun bind(fullWidthProductCarouselItem: FeaturedItem.FullWidthProductCarouselItem) {

        if (adapter == null) {
            adapter = FullWidthProductCarouselAdapter(onProductCarouselItemSelected)
            binding.recyclerViewFullWidthProductCarousel.adapter = adapter
        }
        adapter?.submitList(fullWidthProductCarouselItem.products)
    }
}
