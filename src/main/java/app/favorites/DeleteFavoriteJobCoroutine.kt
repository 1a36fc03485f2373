/*
 * Removes one product from the customer's favorites as a suspending extension on
 * FavoritesViewModel. The repository is given the part of productId that getFirstSegment("-")
 * returns. Every emission goes to a RemoveFavoritesCollector carrying the product details, and the
 * call returns once the flow completes. When removeFromWishlist is true, doOnStartRemoveFavorite
 * runs before any value is collected.
 */
package app.favorites

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.extensions.getFirstSegment
import kotlinx.coroutines.flow.onStart

suspend fun FavoritesViewModel.deleteFavoriteJob(
    productId: String,
    removeFromWishlist: Boolean,
    color: String,
    size: String,
    imageUrl: String,
    productName: String,
    sku: String,
    inStock: Boolean,
    brand: Brand,
    categoryId: String,
    price: String
) {
    repository.removeFavorite(getCustomerId(), productId.getFirstSegment("-"))
        .onStart {
            if (removeFromWishlist) {
                doOnStartRemoveFavorite()
            }
        }
        .collect(
            RemoveFavoritesCollector(
                viewModel = this,
                productId = productId,
                color = color,
                size = size,
                imageUrl = imageUrl,
                productName = productName,
                sku = sku,
                inStock = inStock,
                brand = brand,
                removedFromList = removeFromWishlist,
                categoryId = categoryId,
                price = price,
            ),
        )
}
