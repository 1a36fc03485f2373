/*
 * Binds one curated product tile in a carousel. bind stores the item id, which the click listener
 * set once in init reads, and loads the image with a shimmer placeholder.
 */
package app.featured

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ui.extensions.loadImageWithShimmerAndTransforms
import com.valvirex.velmedex.databinding.RecyclerFullWidthProductCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FeaturedProductCarouselViewHolder(
    private val binding: RecyclerFullWidthProductCarouselBinding,
    private val onProductCarouselSelected: (itemId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var itemId: String? = null

    init {
        binding.root.setDebouncedClickListener {
            // Taps before the first bind are ignored because itemId is still null.
            itemId?.let {
                onProductCarouselSelected.invoke(it)
            }
        }
    }

    fun bind(item: FeaturedItem.CuratedCarouselModel) {
        itemId = item.id

        // With a null imageUrl the image and shimmer views are left as the last bind set them.
        item.imageUrl?.let {
            binding.imageProduct.loadImageWithShimmerAndTransforms(
                url = it,
                shimmer = binding.shimmerImg
            )

            binding.shimmerImg.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
        }
    }
}
