/*
 * Binds one wishlist favorite to its row: name, brand logo, color, image, prices and
 * notifications. The holder keeps the last bound item, so the row click and the favorite button,
 * wired once at creation, act on whatever is currently shown. bind must therefore run before
 * either click. Tapping the heart reports the item as unfavorited and removes it from the
 * adapter's list.
 */
package app.wishlist

import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandType.Athleta
import app.brand.BrandType.BananaRepublic
import app.brand.BrandType.GAP
import app.brand.BrandType.OldNavy
import app.ext.capitalizeWords
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.mybag2.ProductNotificationAdapter
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.extensions.loadImageWithCallbacks
import com.valvirex.velmedex.databinding.ItemWishlistFavoritesNorthStarBinding
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import java.util.Locale
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.squareBrandIcon

class WishlistFavoriteViewHolder(
    private val binding: ItemWishlistFavoritesNorthStarBinding,
    private val onProductClick: (productId: String, Brand, String) -> Unit,
    private val onUpdateFavoritesFromWishlistClick: (MyBagUIModel.FavoritePropertiesWishlist) -> Unit,
    private val productSourceCarousel: String,
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind; both click listeners read it, so it must be assigned before a click arrives.
     */
    private lateinit var favoritesUiItem: FavoritesUiItemModel
    /**
     * Tracks whether the decoration was added, because holders are reused and each
     * addItemDecoration call would stack another decoration.
     */
    private var notificationDecorationAdded = false
    private lateinit var notificationsAdapter: ProductNotificationAdapter

    init {
        // Creates the notifications adapter, which bindNotifications needs, so it must run before
        // the first bind.
        setUpViews()
        binding.root.setDebouncedClickListener {
            onProductClick(favoritesUiItem.id, favoritesUiItem.brand, productSourceCarousel)
        }
        binding.buttonFavorite.setDebouncedClickListener {
            onUpdateFavoritesFromWishlistClick(favoritesUiItem.favoritePropertiesOf(false))
            // The row leaves the adapter's items, whose setter reports the removal. bindingAdapter
            // is null once the holder is detached, and then nothing is removed.
            (bindingAdapter as? WishlistFavoritesAdapter)?.let { adapter ->
                adapter.items = adapter.items.filterNot { it.item.id == favoritesUiItem.id }
            }
        }
    }

    private fun setUpViews() {
        // ORs in the strike-through flag, keeping any paint flags already set.
        binding.textPriceStrikethrough.paintFlags =
            binding.textPriceStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        //  product notifications recycler
        notificationsAdapter = ProductNotificationAdapter()
        binding.notificationsRecycler.adapter = notificationsAdapter
    }

    private fun bindProductImage(productImageUrl: String?) {
        // A null URL clears the image view, so a reused row drops the last product's picture.
        if (productImageUrl == null) binding.ivProductImage.setImageDrawable(null)
        productImageUrl?.let { url ->
            binding.ivProductImage.loadImageWithCallbacks(
                url = url,
                cornerRadius = if (BrandConfig.getInstance().brand == OldNavy)
                    R.dimen.featured_product_carousel_image_radius else null
            )
        }
    }

    private fun bindNotifications(productNotifications: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?) {
        // Only the first non-null notifications block supplies the decoration; blocks bound later
        // reuse it even if theirs differs.
        if (productNotifications != null && !notificationDecorationAdded) {
            binding.notificationsRecycler.addItemDecoration(productNotifications.itemDecoration)
            notificationDecorationAdded = true
        }

        // Passed even when null, so the adapter also hears about items that have no notifications.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }

    private fun bindPrice(priceStrikethrough: String?, @ColorInt productTotalPriceColor: Int?) {
        with(binding.textPriceStrikethrough) {
            // The strike-through line shows only when a regular price exists, and only then is the
            // total price recolored.
            if (priceStrikethrough != null) {
                text = priceStrikethrough
                showView()
                productTotalPriceColor?.let { color ->
                    binding.textTotalPrice.setTextColor(color)
                }
            } else {
                hideView()
            }
        }
    }

    /**
     * Maps the code to one of four brands and returns its square icon. An unmatched or null code
     * gives null, which hides the logo in bind.
     */
    private fun resolveBrandIcon(brandShortName: String?): Int? {
        return when (brandShortName) {
            OldNavy.brandShortName -> OldNavy
            BananaRepublic.brandShortName -> BananaRepublic
            GAP.brandShortName -> GAP
            Athleta.brandShortName -> Athleta
            else -> null
        }?.squareBrandIcon
    }

    fun bind(item: WishlistFavoriteUIModel) {
        favoritesUiItem = item.item
        val brandIcon = resolveBrandIcon(favoritesUiItem.brand.apiBrandCode)
        // Every row here is a favorite, so the selected heart is always shown.
        binding.buttonFavorite.isVisible = true
        binding.buttonFavorite.setImageResource(R.drawable.ic_favorite_selected)
        binding.textProductName.text = favoritesUiItem.name
        binding.ivBrandLogo.isVisible = brandIcon != null
        brandIcon?.let {
            binding.ivBrandLogo.setImageResource(it)
        }
        // Lowercased with Locale.ROOT so the result does not depend on the device language before
        // the words are capitalized.
        binding.textColor.text =
            favoritesUiItem.color.lowercase(Locale.ROOT).capitalizeWords()
        bindProductImage(productImageUrl = favoritesUiItem.imageUrl)
        binding.textTotalPrice.text = favoritesUiItem.priceRange.current.value
        // The regular price feeds the strike-through text; the current price was set as the total
        // just above.
        bindPrice(favoritesUiItem.priceRange.regular?.value, item.item.productTotalPriceColor)
        bindNotifications(item.productNotificationsWithItemDecoration)
    }
}

/**
 * Builds the payload the favorite button sends, with isFavorite chosen by the caller and the other
 * fields copied from the item.
 */
private fun FavoritesUiItemModel.favoritePropertiesOf(isFavorite: Boolean) =
    MyBagUIModel.FavoritePropertiesWishlist(
        id = id,
        isFavorite = isFavorite,
        name = name,
        imageUrl = imageUrl,
        regularPrice = priceRange.regular?.value,
        skuId = priceRange.current.value,
        brand = brand,
        outOfStock = outOfStock,
    )
