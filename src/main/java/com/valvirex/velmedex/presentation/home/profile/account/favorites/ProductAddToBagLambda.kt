/*
 * Handles add to bag from a favorites item. It tracks the click, hands the item's details to the
 * favorites view model and notifies the fragment. For a quick add it then opens the bag. The steps
 * match FavoritesAddToBagLambda except the last, which opens the bag instead of showing a dialog.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import app.ui.common2.BrandConfig
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Add to bag lambda for product management
 */
internal class ProductAddToBagLambda(
    private val fragment: FavoritesFragment
) : Lambda<Unit>(3), Function3<FavoritesUiItemModel, Int, Boolean, Unit> {

    override fun invoke(product: FavoritesUiItemModel, position: Int, isQuickAdd: Boolean) {
        handleProductClick(product, position, isQuickAdd)
    }

    private fun handleProductClick(product: FavoritesUiItemModel, position: Int, isQuickAdd: Boolean) {
        fragment.trackProductClick()
        
        // The brand comes from the BrandConfig instance, not from the item, so every call sends
        // the app's configured brand; regular price may be null.
        fragment.getFavoritesViewModel().addFavoriteProducts(
            favId = product.id,
            isAdd = false,
            name = product.name,
            productImage = product.imageUrl,
            customPrice = product.priceRange.regular?.value,
            salePrice = product.priceRange.current.value,
            brand = BrandConfig.getInstance().brand,
            size = null,
            isOutOfStock = product.outOfStock,
            recentlyMovedEnabled = true
        )

        fragment.onProductAddedToBag()

        if (isQuickAdd) {
           fragment.openBag()
        }
    }
}
