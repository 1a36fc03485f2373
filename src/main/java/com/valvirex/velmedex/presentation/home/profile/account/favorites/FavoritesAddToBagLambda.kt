/*
 * Handles the add-to-bag action on a favorites item. It records a product click and hands the
 * item's id, name, image, prices and stock flag to the favorites view model. It then tells the
 * fragment a product was added, and for a quick add it shows the add-to-bag dialog.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import app.ui.common2.BrandConfig
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Add to bag lambda for product management
 */
internal class FavoritesAddToBagLambda(
    private val fragment: FavoritesFragment
) : Lambda<Unit>(3), Function3<FavoritesUiItemModel, Int, Boolean, Unit> {

    override fun invoke(product: FavoritesUiItemModel, position: Int, isQuickAdd: Boolean) {
        handleProductClick(product, position, isQuickAdd)
    }

    private fun handleProductClick(product: FavoritesUiItemModel, position: Int, isQuickAdd: Boolean) {
        fragment.trackProductClick()
        
        // isAdd is false and size is null. customPrice is null when the item has no regular price,
        // while salePrice is read from the current price.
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
            fragment.showAddToBagDialog(ArrayList())
        }
    }
}
