package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.loadFitCenter
import com.valvirex.velmedex.databinding.ItemFeaturedBrazeHeaderBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class BrazeHeaderViewHolder(
    private val binding: ItemFeaturedBrazeHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * No image is loaded when imageUrl is null, and the image is cleared.
     */
    fun bindHeader(item: FeaturedItem.BrazeHeaderItem) {
        item.imageUrl?.let {
            binding.image.loadFitCenter(url = it)
        }
        if (item.imageUrl == null) binding.image.setImageDrawable(null)
    }
}
