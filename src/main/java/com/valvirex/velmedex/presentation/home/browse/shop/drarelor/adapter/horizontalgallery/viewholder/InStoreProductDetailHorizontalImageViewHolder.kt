/*
 * Shows one product image in a horizontal gallery row and reports taps on it. The holder gets the
 * full zoom list and a click callback when it is built, and bind only loads the item's URL into
 * the image view with a corner radius taken from a dimension resource.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.horizontalgallery.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemInStoreProductHorizontalImageBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl
import com.valvirex.common.utils.extensions.debounceClick

class InStoreProductDetailHorizontalImageViewHolder(
    private val binding: ItemInStoreProductHorizontalImageBinding,
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.debounceClick {
            // The position is read when the tap happens, so a recycled holder reports the row it
            // currently shows, with the same zoom list every time.
            onItemClick(bindingAdapterPosition, urlZoomList)
        }
    }
    fun bind(item: ProductHorizontalItem) {
        binding.imageProduct.loadImageFromUrl(item.url, cornerRadius = R.dimen.radius_in_store_pdp_hero_info_full_width_gallery_item)
    }
}
