/*
 * Shows one gallery image in a RecyclerView row and reports long-presses with the row's position
 * and the full zoom list. The listener is set once when the holder is created, and bind only
 * reloads the image.
 */
package store.pdp.gallery

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalImageBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.mobile.bananarepublic.R

import app.ext.setDebouncedLongClickListener
import app.ui.extensions.loadFitCenter
import app.productcarousel.ProductHorizontalItem

internal class ProductImageViewHolder(
    private val binding: ItemInStoreProductHorizontalImageBinding,
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the press happens, so a recycled holder reports the row it
        // currently shows.
        binding.root.setDebouncedLongClickListener {
            onItemClick(bindingAdapterPosition, urlZoomList)
        }
    }

    fun bind(item: ProductHorizontalItem) {
        with(binding) {
            imageProduct.loadFitCenter(url = item.url, cornerRadius = R.dimen.radius_in_store_pdp_hero_info_full_width_gallery_item)
        }
    }
}
