/*
 * Binds one saved-for-later wishlist product card in a RecyclerView row and passes row,
 * move-to-bag, remove and favorite taps to callbacks supplied by the owner. Listeners for the
 * fixed buttons are set once at construction and read the product stored by bind, so bind must run
 * before any of them fires. Each bind fills the image, prices, texts, brand logo and a nested
 * notifications list. It also derives an out-of-stock flag that hides move-to-bag and is carried
 * into the favorite update. The favorite toggle keeps its state in a local variable captured by a
 * listener that is replaced on every bind.
 */
package app.mybag.ui2

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.mybag2.ProductNotificationAdapter
import app.ui.common2.BrandConfig
import app.ui.extensions.loadImage
import com.valvirex.velmedex.databinding.ItemWishlistSavedForLaterNorthStarBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.FavoritePropertiesWishlist
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.mobile.bananarepublic.R

class WishlistSavedItemViewHolder(
    private val binding: ItemWishlistSavedForLaterNorthStarBinding,
    private var onItemClick: ((MyBagUIProductItem) -> Unit)?,
    private val onMoveToBagClick: (MyBagUIProductItem) -> Unit,
    private val onDeleteItemClick: (MyBagUIProductItem, Boolean) -> Unit,
    private val onUpdateFavoritesClick: (FavoritePropertiesWishlist) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only in bind, while the listeners registered in init read it at click time, so after a
     * rebind a tap reports the new item.
     */
    private lateinit var productItem: MyBagShippingNorthStarProductCardItem
    /**
     * Guards against adding the notifications decoration more than once, because the holder is
     * reused across binds and each addItemDecoration call would stack another one.
     */
    private var itemDecorationAdded = false
    private lateinit var notificationsAdapter: ProductNotificationAdapter

    init {
        setupViews()
        binding.root.setDebouncedClickListener {
            onItemClick?.invoke(productItem)
        }

        binding.moveToBagButton.setDebouncedClickListener {
            onMoveToBagClick(productItem)
        }

        binding.removeButton.setDebouncedClickListener {
            // Remove always reports false as the second argument.
            this.onDeleteItemClick(productItem, false)
        }
    }

    // Favorite entries are matched on the part before the first "-"
    private fun isInFavorites(productItem: MyBagShippingNorthStarProductCardItem, favoritesItems: List<String?>): Boolean {
        // Null entries map to null and never match, and an entry without "-" is kept whole.
        // Example: "123-RED" becomes "123", which matches a productId of "123".
        val favoriteIds = favoritesItems.map { it?.substringBefore("-") }
        return favoriteIds.contains(productItem.productId)
    }

    private fun buildFavoriteProperties(isFavorite: Boolean, isOutOfStock: Boolean): FavoritePropertiesWishlist =
        FavoritePropertiesWishlist(
            productId = productItem.productId,
            isFavorite = isFavorite,
            productName = productItem.productName,
            imageUrl = productItem.imageUrl,
            productPriceStrikethrough = productItem.productPriceStrikethrough,
            productPriceNormal = productItem.productPriceNormal,
            brand = productItem.brand,
            isOutOfStock = isOutOfStock,
            styleId = productItem.styleId)

    private fun bindNotifications(productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?) {
        // Only the decoration from the first non-null notifications seen by this holder is
        // installed, and later items' decorations are ignored.
        if (productNotifications != null && !itemDecorationAdded) {
            binding.recyclerNotifications.addItemDecoration(productNotifications.itemDecoration)
            itemDecorationAdded = true
        }
        // A null value empties the nested list, so a reused row shows no stale notifications.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }

    private fun setupViews() {
        // The OR keeps any existing paint flags and adds only strike-through. It is done once
        // because the flag persists across binds.
        binding.priceStrikethrough.paintFlags = binding.priceStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        notificationsAdapter = ProductNotificationAdapter()
        binding.recyclerNotifications.adapter = notificationsAdapter
    }

    fun bind(item: MyBagShippingNorthStarProductCardItem, favoritesItems: List<String>) {
        this.productItem = item
        bindImage(item.imageUrl)
        bindTotalPrice(item.productTotalPrice)
        bindStrikethroughPrice(item.productPriceStrikethrough)
        binding.colorAndSize.text = item.sizeAndColorText
        binding.productName.text = item.name
        val brandIcon = item.brandIcon
        binding.ivBrandLogo.isVisible = brandIcon != null
        // False when the notifications or their item list are null, and true as soon as any one
        // item is out of stock.
        val isOutOfStock = item.productNotifications?.productNotificationItems?.any { it.isOutOfStock } == true
        binding.moveToBagButton.isVisible = !isOutOfStock

        if (brandIcon != null) {
            binding.ivBrandLogo.setImageResource(brandIcon)
        }

        // The starting state comes from the favorites list passed in. The listener below captures
        // this local and toggles it.
        var isRecentlyViewedFavorite: Boolean = isInFavorites(productItem, favoritesItems)
        if (isRecentlyViewedFavorite) {
            binding.buttonFavorite.setImageResource(R.drawable.ic_favorite_selected)
        } else {
            binding.buttonFavorite.setImageResource(R.drawable.ic_favorite_unselected)
        }
        // A new listener replaces the previous one on each bind, so the toggle state restarts from
        // favoritesItems every time. The icon flips before the callback runs and does not wait on
        // its outcome.
        binding.buttonFavorite.setDebouncedClickListener {

            isRecentlyViewedFavorite = !isRecentlyViewedFavorite
            if (isRecentlyViewedFavorite) {
                binding.buttonFavorite.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                binding.buttonFavorite.setImageResource(R.drawable.ic_favorite_unselected)
            }

            val wishlistUpdateModel = buildFavoriteProperties(isRecentlyViewedFavorite, isOutOfStock)

            onUpdateFavoritesClick(wishlistUpdateModel)
        }

        bindNotifications(item.productNotifications)
    }

    /**
     * A null url clears the drawable so a recycled row does not keep the previous product's image.
     * A corner radius is passed for one brand value only, and null otherwise.
     */
    private fun bindImage(url: String?) = url?.let {
        binding.ivProductImage.loadImage(
            url = it,
            radiusResId = when (BrandConfig.marketCode.brand) {
                Brand.OldNavy -> R.dimen.featured_product_carousel_image_radius
                else -> null
            }
        )
    } ?: binding.ivProductImage.setImageDrawable(null)

    private fun bindTotalPrice(productTotalPrice: ProductTotalPrice) = with(binding.totalPrice) {
        text = productTotalPrice.formattedPrice
        setTextColor(productTotalPrice.color)
    }

    private fun bindStrikethroughPrice(priceStrikethrough: String?) = with(binding.priceStrikethrough) {
        // Hidden when null, so a reused row does not show the previous item's old price.
        if (priceStrikethrough != null) {
            text = priceStrikethrough
            showView()
        } else {
            hideView()
        }
    }
}
