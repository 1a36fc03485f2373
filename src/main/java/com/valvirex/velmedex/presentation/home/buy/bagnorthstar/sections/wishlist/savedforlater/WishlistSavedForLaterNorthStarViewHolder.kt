/*
 * Binds one saved-for-later wishlist card in the bag screen: prices, name, size and colour, brand
 * logo, image, favourite toggle and a nested notifications list. Click listeners for the card,
 * image, move-to-bag and remove buttons are wired once in init and read the productItem field when
 * clicked, so bind must run before any of them can fire. Each bind works out favourite state from
 * the passed ID list and registers a favourite listener that carries a local copy of that state.
 * Out-of-stock status comes from the notification items; it hides the move-to-bag button and goes
 * up with every favourite update.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWishlistSavedForLaterNorthStarBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.certona.compose.getFavoriteIconColorResource
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuMyBagProductCartItem
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarProductNotificationsAdapter
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.FavoritePropertiesWishlist
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * Favourite entries are matched only on the text before the first delimiter, so "123-456" is
 * compared as "123".
 */
private const val PRODUCT_ID_DELIMITER = "-"

class WishlistSavedForLaterNorthStarViewHolder(
    private val binding: ItemWishlistSavedForLaterNorthStarBinding,
    private var onItemClick: ((MyBagUIProductItem) -> Unit)? = null,
    private val onMoveToBagClick: (MyBagUIProductItem) -> Unit,
    private val onDeleteItemClick: (MyBagUIProductItem, Boolean) -> Unit,
    private val onUpdateFavoritesFromWishlistClick: (FavoritePropertiesWishlist) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var notificationsAdapter: MyBagNorthStarProductNotificationsAdapter
    /**
     * Assigned by bind; any click before the first bind would throw because the lateinit field is
     * still unset.
     */
    private lateinit var productItem: MyBagShippingNorthStarProductCardItem
    private var currentFavorite = false

    init {
        setUpViews()
        // These listeners are set once per holder and read productItem at click time, so after
        // recycling they report the most recently bound item.
        binding.root.debounceClick { onItemClick?.invoke(productItem) }
        binding.productImage.debounceClick { onItemClick?.invoke(productItem) }
        binding.moveToBagButton.debounceClick { onMoveToBagClick(productItem) }
        // The remove button always passes false as the second argument.
        binding.removeButton.debounceClick { onDeleteItemClick(productItem, false) }
    }

    private fun setUpViews() {
        binding.priceStrikethrough.apply {
            // OR-ing keeps the view's existing paint flags; done once here because the flag stays
            // on the view across binds.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        notificationsAdapter = MyBagNorthStarProductNotificationsAdapter()
        binding.recyclerNotifications.adapter = notificationsAdapter
    }

    fun bind(item: MyBagShippingNorthStarProductCardItem, favoritesItems: List<String>) {
        productItem = item
        bindTotalPrice(item.productTotalPrice)
        bindPriceStrikethrough(item.productPriceStrikethrough)
        binding.colorAndSize.text = item.sizeAndColorText
        binding.productName.text = item.name
        binding.brandLogo.isVisible = item.brandIcon != null
        binding.moveToBagButton.text = binding.root.context
            .getString(R.string.text_my_bag_north_star_move_to_bag).toCase(CaseType.SENTENCE)

        // Hide move to bag button for out of stock products
        val itemOOS = isItemOOS(item)
        binding.moveToBagButton.isVisible = !itemOOS

        item.brandIcon?.let { FS.Resources_setImageResource(binding.brandLogo, it) }

        // A var because the click closure below flips it; each bind makes a fresh variable, so
        // toggling one item never affects another bound later.
        var favorite = isFavorite(productItem, favoritesItems)
        currentFavorite = favorite
        setFavoriteIcon(favorite)
        bindMainImage(productItem.imageUrl, productItem.productId)

        // Set on every bind so the closure captures this item's favourite flag and out-of-stock
        // result.
        binding.buttonFavorite.debounceClick {
            // toggle favorite state
            favorite = !favorite
            currentFavorite = favorite
            // The icon changes right away, before the callback runs, so the UI shows the new state
            // without waiting for the caller.
            setFavoriteIcon(favorite)
            onUpdateFavoritesFromWishlistClick(getFavoriteProductItem(favorite, itemOOS))
        }

        bindNotifications(item.productNotifications)
    }

    private fun setFavoriteIcon(isFavorite: Boolean) {
        if (isFavorite) {
            FS.Resources_setImageResource(binding.buttonFavorite, R.drawable.ic_pdp_favourite_selected_at)
            binding.buttonFavorite.setColorFilter(
                ContextCompat.getColor(itemView.context, getFavoriteIconColorResource())
            )
        } else {
            FS.Resources_setImageResource(binding.buttonFavorite, R.drawable.ic_pdp_favourite_unselected)
            // Colour 0 is transparent, which leaves the drawable's own colours and undoes the tint
            // from the selected state on a recycled view.
            binding.buttonFavorite.setColorFilter(0)
        }
    }

    /**
     * Compares product ID with favorites to see if the current product is already in the favorites list
     */
    private fun isFavorite(
        productItem: MyBagShippingNorthStarProductCardItem,
        favoritesItems: List<String>
    ): Boolean {
        for (favoriteItem in favoritesItems) {
            // substringBefore returns the whole string when there is no delimiter, so plain IDs
            // still match; an empty list gives false.
            val id = favoriteItem.substringBefore(PRODUCT_ID_DELIMITER)
            if (id == productItem.productId) {
                return true
            }
        }
        return false
    }

    private fun bindMainImage(imageUrl: String?, productId: String?) {
        // With a null URL no image is loaded and no long-press menu is attached.
        binding.productImage.setOnLongClickListener(null)
        imageUrl?.let {
            binding.productImage.loadImageCroppedFromUrl(
                url = it,
                cornerRadius = if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) R.dimen.featured_product_carousel_image_radius else null
            )
            binding.productImage.debounceLongClick {
                val context = binding.root.context
                context.showImageLongPressContextMenuMyBagProductCartItem(
                    imageUrl,
                    productId.orEmpty(),
                    currentFavorite,
                    onFavoriteClickMyBagUIProductCardItem = { binding.buttonFavorite.performClick() }
                )
            }
        }
    }

    private fun bindTotalPrice(productTotalPrice: ProductTotalPrice) {
        with(binding.totalPrice) {
            text = productTotalPrice.formattedPrice
            // The colour is passed straight to setTextColor, so it must be a colour value, not a
            // resource ID.
            setTextColor(productTotalPrice.color)
        }
    }

    private fun bindPriceStrikethrough(
        priceStrikethrough: String?
    ) {
        with(binding.priceStrikethrough) {
            if (priceStrikethrough != null) {
                text = priceStrikethrough
                visible()
            } else {
                // gone rather than invisible, so the hidden price takes no space in the layout.
                gone()
            }
        }
    }

    private fun getFavoriteProductItem(isFavorite: Boolean, isOutOfStock: Boolean) =
        with(productItem) {
            FavoritePropertiesWishlist(
                productId = productId,
                isFavorite = isFavorite,
                productName = productName,
                imageUrl = imageUrl,
                originalPrice = productPriceStrikethrough,
                discountedPrice = productPriceNormal,
                productBrand = brand,
                outOfStock = isOutOfStock,
                styleId = styleId
            )
        }

    private fun bindNotifications(productNotifications: ProductNotifications?) {
        // A null notifications object submits a null list, which empties the nested list.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }

    private fun isItemOOS(item: MyBagShippingNorthStarProductCardItem): Boolean {
        // The "== true" check turns a null chain into false; one out-of-stock notification is
        // enough to return true, and an empty list gives false.
        return item.productNotifications?.productNotificationItems?.any { it.isOutOfStock } == true
    }
}
