/*
 * Binds one ThumbnailProduct to a small card. It loads the image from its URL with the item's
 * corner radius, applies the brand logo visibility and icon only when they are given, and shows a
 * quantity badge only for quantities above one.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.productcard

import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemProductCardAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import androidx.recyclerview.widget.RecyclerView

private const val QUANTITY_ONE = 1

class ProductCardViewHolder(
    private val binding: ItemProductCardAcceleratedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ThumbnailProduct) {
        with(binding) {
            imageProductReview.loadImageFromUrl(item.imageURL, cornerRadius = item.cornerRadius)

            // A null visibility or icon leaves the logo as it was.
            item.brandLogoVisibility?.let { ivBrandLogo.visibility = it }
            item.brandIcon?.let { resId -> FS.Resources_setImageResource(ivBrandLogo, resId) }

            // Quantity 3 shows the badge "3" with an optional background. Quantity 1 or 0 hides
            // the badge with gone.
            if (item.quantity > QUANTITY_ONE) {
                textItemQuantity.text = item.quantity.toString()
                item.quantityBackground?.let { backgroundResId ->
                    textItemQuantity.setBackgroundResource(backgroundResId)
                }
                textItemQuantity.visible()
            } else {
                textItemQuantity.gone()
            }
        }
    }
}
