/*
 * Declares the analytics calls the favorites feature makes; only trackFavoriteAdded also takes a
 * nullable Braze client.
 */
package app.favorites

import com.braze.Braze

interface FavoritesAnalytics {
    fun trackProductSelected(productId: String, productName: String, soldOutProduct: String?)
    fun trackOutOfStockBannerShown()
    fun trackFavoritesOpened()
    fun trackFavoriteAdded(
        styleId: String,
        productName: String,
        productSource: String?,
        braze: Braze?,
        actionType: String?,
        soldOutProduct: String?,
    )
}
