/*
 * Binds one product tile in a horizontal carousel: image, title, price range, accessibility
 * description and a favorite toggle. bind stores the current item, and the click listeners set
 * once in init read that stored item. So taps act on the item bound last and do nothing before the
 * first bind. Tapping favorite flips the flag on the item object, asks the owning adapter to
 * rebind this position, then reports the change to the caller.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ext.getAttrResourceId
import app.ext.setDebouncedClickListener
import app.extensions.parseAndFormatCurrency
import com.valvirex.velmedex.framework.utils.Brand
import app.price.buildBrandPriceRange
import app.ui.common2.BrandConfig
import app.ui.extensions.loadProductImage
import com.valvirex.velmedex.databinding.ItemOrderConfirmationCarouselItemBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.mobile.bananarepublic.R
import home.shell.AccessibilityDescriber
import orderconfirmation.OrderConfirmationItem2.CarouselProductItem

internal class CarouselItemViewHolder(
    private val binding: ItemOrderConfirmationCarouselItemBinding,
    private val onProductClick: (productId: String, productSource: String,) -> Unit,
    private val onFavoriteClick: (productItem: Item, productSource: String,) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until bind runs; both click listeners check it before doing anything.
     */
    private var carouselItem: CarouselProductItem? = null

    private val contentDescriptionBuilder: AccessibilityDescriber = AccessibilityDescriber()

    init {
        binding.root.setDebouncedClickListener {
            carouselItem?.let { onProductClick(it.productItem.id, it.productSourceCarousel) }
        }
        binding.buttonFavorite.setDebouncedClickListener {
            carouselItem?.let {
                val item = it.productItem
                // An unknown favorite state counts as not favorite
                val isFavorite = item.isFavorite != true
                item.isFavorite = isFavorite
                // The item is changed before the rebind so that the redrawn icon and content
                // description show the new state.
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClick(item, it.productSourceCarousel)
            }
        }
    }

    private fun getFavoriteContentDescription(isFavorite: Boolean): String {
        val addRemoveFavoriteStringId = if (isFavorite)
            R.string.text_my_favorites_accessibility_added_to_favorites else
            R.string.text_my_favorites_accessibility_add_to_favorites
        return itemView.context.getString(addRemoveFavoriteStringId)
    }

    fun bind(carouselItem: CarouselProductItem) {
        this.carouselItem = carouselItem
        val context = itemView.context
        val imageUrl = "https://www.store.example" + carouselItem.productItem.imageURL
        val backgroundCornerRadius = binding.root.context.getAttrResourceId(R.attr.backgroundCornerRadius)
        // Only Old Navy shows rounded product images
        val cornerRadius = if (BrandConfig.current.brand == Brand.OldNavy)
            backgroundCornerRadius else null
        binding.imageProduct.loadProductImage(imageUrl, cornerRadius = cornerRadius)
        val currentPrice = parseAndFormatCurrency(carouselItem.productItem.currentPrice)
        // The original price reaches the description only when it is non-empty and formats to text
        // other than the current price. An item whose two prices format the same gets null here.
        val originalPrice =
            carouselItem.productItem.originalPrice.takeIf { it.isNotEmpty() }
                ?.let(::parseAndFormatCurrency)?.takeIf { it != currentPrice }
        binding.root.contentDescription = contentDescriptionBuilder.buildDescription(
            productName = carouselItem.productItem.productName,
            originalPrice = originalPrice,
            currentPrice = currentPrice,
            context = context,
        )

        // The price text is left empty when the current value is exactly "$0.00"; otherwise the
        // full brand price range is built from the item's price range.
        binding.textPrice.text = carouselItem.priceRange.current.value
            .takeIf { it != "$0.00" }
            ?.let { buildBrandPriceRange(carouselItem.priceRange, context) } ?: ""
        binding.textTitle.text = carouselItem.productItem.productName

        // Unlike the toggle, this check reads null as not favorite, so an unknown state draws the
        // unselected icon and the add-to-favorites description.
        val isFavorite = carouselItem.productItem.isFavorite == true
        binding.buttonFavorite.apply {
            setImageResource(
                if (isFavorite)
                    R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected
            )
            contentDescription = getFavoriteContentDescription(isFavorite)
        }
    }
}
