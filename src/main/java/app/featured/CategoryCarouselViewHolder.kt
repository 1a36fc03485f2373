/*
 * Binds one category tile, remembering the category id and loading its image behind a shimmer
 * placeholder. The click listener is set once in init and reports the id from the most recent
 * bind.
 */
package app.featured

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ui.extensions.loadImageWithShimmer
import com.valvirex.velmedex.databinding.RecyclerCategoryCarouselBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class CategoryCarouselViewHolder(
    private val binding: RecyclerCategoryCarouselBinding,
    private val onCategorySelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.apply {
            setDebouncedClickListener {
                // The id is null until the first bind, so a tap before binding does nothing.
                selectedCategoryId?.let { onCategorySelected(it) }
            }
        }
    }

    private var selectedCategoryId: String? = null

    fun bind(item: FeaturedItem.CuratedCarouselModel) {
        selectedCategoryId = item.id
        // With no image URL, the image is cleared so a recycled tile does not keep the previous
        // category's picture, and the shimmer is not started.
        item.imageUrl?.let {
            binding.imageCategory.loadImageWithShimmer(
                it,
                binding.shimmerImg
            )
            binding.shimmerImg.visibility = View.VISIBLE
            binding.shimmerImg.startShimmer()
        } ?: binding.imageCategory.setImageDrawable(null)
    }
}
