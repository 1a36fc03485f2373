/*
 * Zero-argument action that repeats removeFavoriteProductsWrapper with the removal arguments
 * captured at construction, in the order listName, isCart, listId. RemoveFavoritesCollector hands
 * it to handleError so the error handler can run the removal again.
 */
package app.favorites

import com.valvirex.velmedex.framework.utils.Brand

internal class RemoveFavoritesRefreshAction(
    private val viewModel: FavoritesViewModel,
    private val favoriteId: String,
    private val productId: String,
    private val productStyle: String,
    private val productColor: String,
    private val productSize: String,
    private val isDefault: Boolean,
    private val brand: Brand,
    private val listName: String,
    private val isCart: Boolean,
    private val listId: String
) : (() -> Unit) {
    override fun invoke() {
        viewModel.removeFavoriteProductsWrapper(
            favoriteId,
            productId,
            productStyle,
            productColor,
            productSize,
            isDefault,
            brand,
            listName,
            isCart,
            listId
        )
    }
}
