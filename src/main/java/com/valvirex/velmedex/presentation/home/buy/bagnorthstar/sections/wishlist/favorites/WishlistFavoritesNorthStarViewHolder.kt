/*
 * Fills a wishlist favorite product card with its name, brand logo, color, image, current and
 * regular prices, and a nested list of notifications. The click listeners are set up once in init
 * and read the lateinit favoritesUiItem when they fire. That means bind must run before any click
 * is handled, and each click acts on whichever item was bound last. Tapping the heart builds an
 * unfavorite payload, passes it to the callback and drops the row from the adapter. Long-pressing the
 * image opens a context menu whose action goes through the same heart click.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import android.graphics.Paint
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWishlistFavoritesNorthStarBinding
import brand.Brand
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.certona.compose.getFavoriteIconColorResource
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuFavourites
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarProductNotificationsAdapter
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.valvirex.velmedex.framework.utils.Brand as FrameworkBrand
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.getBrandFromCode
import com.valvirex.velmedex.framework.utils.squareBrandIcon

class WishlistFavoritesNorthStarViewHolder(
    private val binding: ItemWishlistFavoritesNorthStarBinding,
    private val onProductClick: (String, Brand, String) -> Unit,
    private val onUpdateFavoritesFromWishlistClick: (MyBagUIModel.FavoritePropertiesWishlist) -> Unit,
    private val productSourceCarousel: String,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind. Reading it before the first bind throws, because it is lateinit.
     */
    private lateinit var favoritesUiItem: FavoritesUiItemModel
    /**
     * Created once in setUpViews and reused across rebinds; only the list it shows changes.
     */
    private lateinit var notificationsAdapter: MyBagNorthStarProductNotificationsAdapter

    init {
        setUpViews()

        binding.root.debounceClick {
            onProductClick(
                favoritesUiItem.id,
                favoritesUiItem.brand,
                productSourceCarousel,
            )
        }
        binding.imageProductImage.debounceClick {
            onProductClick(
                favoritesUiItem.id,
                favoritesUiItem.brand,
                productSourceCarousel,
            )
        }
        // The menu callback calls performClick on the heart, so removing an item from the menu
        // runs the same unfavorite and removal steps as tapping the heart.
        binding.imageProductImage.debounceLongClick {
            binding.root.context.showImageLongPressContextMenuFavourites(
                favoritesUiItemModel = favoritesUiItem,
                onFavoriteClick = {
                    binding.buttonFavorite.performClick()
                },
            )
        }

        binding.buttonFavorite.debounceClick {
            binding.buttonFavorite.performHapticFeedback(
                HapticFeedbackConstants.CONTEXT_CLICK,
            )
            // Always false, because bind always shows the heart as selected, so a tap on it only
            // ever means removing the favorite.
            val favoriteProductItem = getFavoriteProductItem(
                isFavorite = false,
            )
            onUpdateFavoritesFromWishlistClick(favoriteProductItem)
            // The row is dropped from the adapter's items straight after the callback returns,
            // without waiting for a new list, and the items setter reports the removal. If the
            // holder has no bound adapter, nothing is removed.
            (bindingAdapter as? WishlistFavoritesAdapter)?.let { adapter ->
                adapter.items = adapter.items.filterNot { it.item.id == favoritesUiItem.id }
            }
        }
    }

    private fun setUpViews() {
        // OR keeps any existing paint flags and adds the strike-through. The flags stay on the
        // view, so this only needs to run once per holder rather than on every bind.
        binding.textPriceStrikethrough.paintFlags =
            binding.textPriceStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        notificationsAdapter = MyBagNorthStarProductNotificationsAdapter()
        binding.notificationsRecycler.adapter = notificationsAdapter
    }

    fun bind(item: WishlistFavoriteUIModel) {
        favoritesUiItem = item.item

        val brandIcon = getBrandFromCode(favoritesUiItem.brand.brandCode).brandShortName.getBrandIcon()

        // Every bound item is a favorite, so the heart is always made visible with the selected
        // drawable and tinted with the color from getFavoriteIconColorResource.
        with(binding.buttonFavorite) {
            visibility = View.VISIBLE
            setImageResource(
                R.drawable.ic_pdp_favourite_selected_at,
            )
            this.setColorFilter(
                ContextCompat.getColor(
                    context,
                    getFavoriteIconColorResource(),
                ),
            )
        }
        with(binding) {
            textProductName.text = favoritesUiItem.name
            // The logo is hidden when the item's short name matches none of the four brands
            // handled in getBrandIcon.
            imageBrandLogo.visibility = if (brandIcon != null) View.VISIBLE else View.GONE
            brandIcon?.let {
                imageBrandLogo.setImageResource(it)
            }
            // The color is lowercased first so that capitalizeWords starts from a uniform case.
            textColor.text = favoritesUiItem.color.lowercase()
                .capitalizeWords()
        }

        bindMainImage(
            url = favoritesUiItem.imageUrl,
        )
        binding.textTotalPrice.text = favoritesUiItem.priceRange.current.value
        bindPriceStrikethrough(
            regularPrice = favoritesUiItem.priceRange.regular?.value,
            productTotalPriceColor = item.item.productTotalPriceColor,
        )
        bindNotifications(
            productNotifications = item.productNotificationsWithItemDecoration,
        )
    }

    /**
     * Matches the short name against the four framework brands and returns that brand's
     * squareBrandIcon. A null or unmatched name falls to else, and the safe call then yields null.
     */
    private fun String?.getBrandIcon(): Int? {
        return when (this) {
            FrameworkBrand.OldNavy.brandShortName -> FrameworkBrand.OldNavy
            FrameworkBrand.BananaRepublic.brandShortName -> FrameworkBrand.BananaRepublic
            FrameworkBrand.GAP.brandShortName -> FrameworkBrand.GAP
            FrameworkBrand.Athleta.brandShortName -> FrameworkBrand.Athleta
            else -> null
        }?.squareBrandIcon
    }

    /**
     * With a null URL no load happens and the image view is cleared, so a reused card drops the
     * last product's picture.
     */
    private fun bindMainImage(url: String?) {
        if (url == null) binding.imageProductImage.setImageDrawable(null)
        url?.let {
            binding.imageProductImage.loadImageCroppedFromUrl(
                url = it,
                cornerRadius = if ((BrandManager.INSTANCE.getCurrentBrand() == FrameworkBrand.OldNavy)) {
                    R.dimen.featured_product_carousel_image_radius
                } else {
                    null
                },
            )
        }
    }

    private fun bindPriceStrikethrough(
        regularPrice: String?,
        productTotalPriceColor: Int?,
    ) {
        with(binding.textPriceStrikethrough) {
            // With no regular price the strike-through view is hidden. The total price color is
            // only changed when a regular price exists and a color is given; otherwise it keeps
            // its current color.
            if (regularPrice == null) {
                gone()
            } else {
                text = regularPrice
                visible()
                if (productTotalPriceColor != null) {
                    binding.textTotalPrice.setTextColor(productTotalPriceColor)
                }
            }
        }
    }

    private fun bindNotifications(
        productNotifications: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?,
    ) {
        // A null notifications container passes null straight to submitList.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }

    /**
     * Takes a snapshot of the bound item with the given favorite flag. The strike-through and
     * current prices come from the regular and current entries of priceRange.
     */
    private fun getFavoriteProductItem(isFavorite: Boolean): MyBagUIModel.FavoritePropertiesWishlist =
        MyBagUIModel.FavoritePropertiesWishlist(
            productId = favoritesUiItem.id,
            isFavorite = isFavorite,
            productName = favoritesUiItem.name,
            imageUrl = favoritesUiItem.imageUrl,
            originalPrice = favoritesUiItem.priceRange.regular?.value,
            discountedPrice = favoritesUiItem.priceRange.current.value,
            productBrand = favoritesUiItem.brand,
            outOfStock = favoritesUiItem.outOfStock,
        )
}
