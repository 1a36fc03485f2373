/*
 * Binds a recommended item's image and HTML-formatted name into a dark card and reports taps by
 * adapter position. Click handlers are wired once in init. The long-press handler is attached
 * again on every bind so that it captures the item currently shown. The image URL is formed by
 * placing a fixed domain in front of the item's image path.
 */
package com.valvirex.velmedex.presentation.home.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuRenneMex
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.common.ui.extensions.setTextAsHtml
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.visible

private const val IMAGE_SERVER_DOMAIN = "https://www.store.example"

class FeaturedRenneMexDarkItemViewHolder(
    binding: ViewHolderFeaturedRenneMexDarkBinding,
    private val onItemClick: (Int) -> Unit,
    private val onItemLongClick: (item: Item) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val image = binding.productImage
    private val text = binding.productText
    private val shimmerImage = binding.shimmerImage

    init {
        // The position is read when the click fires, not when the holder is bound, so it follows
        // later moves of the row.
        itemView.debounceClick { onItemClick(bindingAdapterPosition) }
        image.debounceClick { onItemClick(bindingAdapterPosition) }
    }

    fun bind(recommendedItem: Item) {
        // The shimmer starts before the load begins, so the placeholder shows while the image is
        // fetched.
        shimmerImage.apply {
            visible()
            startShimmer()
        }

        image.loadImageFromUrlWithShimmering(
            "$IMAGE_SERVER_DOMAIN${recommendedItem.imageURL}",
            shimmerImage,
        )

        image.debounceLongClick {
            itemView.context.showImageLongPressContextMenuRenneMex(recommendedItem) {
                onItemLongClick(recommendedItem)
            }
        }
        text.setTextAsHtml(recommendedItem.productName)
    }
}
