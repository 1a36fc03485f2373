/*
 * Binds one ThumbnailProduct into a product card row. It loads the image with the item's corner
 * radius, sets an optional brand logo and shows a quantity badge only when the quantity is above
 * one.
 */
package productcard

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.showView
import app.ui.extensions.loadFitCenter
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemProductCardAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct

class ProductCardViewHolder(
    private val binding: ItemProductCardAcceleratedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ThumbnailProduct) {
        binding.imageProductReview.loadFitCenter(
            imageUrl = item.imageURL,
            cornerRadius = item.cornerRadius
        )
        binding.ivBrandLogo.visibility = item.brandLogoVisibility
        // brandIcon is converted with toInt and set as an image resource through FS. When it is
        // null the previous image stays, and brandLogoVisibility alone decides whether the logo is
        // shown.
        item.brandIcon?.let { FS.Resources_setImageResource(binding.ivBrandLogo,  it.toInt()) }
        // Quantity 2 shows "2" on the item's background, and 1 or less hides the badge. Both
        // branches run, so a recycled row never keeps a stale badge.
        if (item.quantity > 1) {
            binding.textItemQuantity.text = item.quantity.toString()
            binding.textItemQuantity.setBackgroundResource(item.quantityBackground)
            binding.textItemQuantity.showView()
        } else {
            binding.textItemQuantity.hideView()
        }
    }
}
