/*
 * Removes one favorite through the favorites use case and updates the view model's observable
 * state from each result the delete flow emits. The request carries the customer id and the SKU
 * cut from productId, and the loader may be raised as collection starts. Every result is tracked
 * first. A success refreshes the lean favorites and drops the product from the bag favorites list.
 * A failure other than 404 is posted with a retry that calls removeFavoriteProducts again with the
 * same arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.extensions.substringBeforeDelimiter
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.onStart

suspend fun FavoritesViewModel.deleteFavoriteJob(
    productId: String,
    displayLoader: Boolean,
    productName: String,
    originalPrice: String?,
    discountedPrice: String?,
    imageUrl: String?,
    outOfStock: Boolean,
    productBrand: Brand,
    styleId: String?,
    soldOutProduct: String?,
) {
    // The part of productId before the "-" delimiter is sent as the SKU, and the customer id comes
    // from getCustomerId().
    val flow = favoritesUseCase.deleteFavorites(
        customerId = getCustomerId(),
        customerChoice = productId.substringBeforeDelimiter("-"),
    ).onStart {
        // The loader is raised only when collection begins and only if displayLoader is true;
        // nothing in this function clears it.
        if (displayLoader) {
            _onDisplayLoader.value = true
        }
    }
    flow.collect { result ->
        trackBeltatoWishList(
            productId,
            productName,
            originalPrice,
            discountedPrice,
            imageUrl,
            outOfStock,
            productBrand,
            productId,
        )
        when (result) {
            is Success -> {
                // The count is written only when it was 1, making it 0; a null count is skipped
                // and any other value is left as is.
                _numFavorites.value?.let { tempNumFavorites ->
                    if (tempNumFavorites - 1 == 0) {
                        _numFavorites.value = 0
                    }
                }
                // Reloads favorites for the same brand and SKU, passing displayLoader on.
                getLeanFavorites(
                    productBrand = productBrand,
                    productIdToRemove = productId.substringBeforeDelimiter("-"),
                    displayLoader = displayLoader
                )
                // Works on a copy of the current list, or an empty one if it is null, so that a
                // new list instance is assigned.
                val tempBagFavoriteProducts = _bagFavoriteProducts.value.orEmpty().toMutableList()
                // Matches on the full productId, not the trimmed SKU, and removes every entry with
                // that id.
                tempBagFavoriteProducts.removeIf { it.id == productId }
                _bagFavoriteProducts.value = tempBagFavoriteProducts
                _onFavoritesRemoved.value = Unit
            }
            is Failure -> {
                val error = result.reason
                // A 404 ends handling of this result, and no error is posted.
                if (error.errorCode == 404) {
                    return@collect
                }

                // If getAccountInfo returns null, the original reason is posted unchanged.
                val accountInfo = accountUseCase.getAccountInfo()
                // Logged-in users are asked to authenticate again; otherwise the original error is shown
                postError(
                    error = accountInfo?.let { accountUserInfo ->
                        if (accountUserInfo.isUserLoggedIn) {
                            Error.AuthenticationNeeded()
                        } else {
                            error
                        }
                    } ?: result.reason,
                    retryAction = {
                        removeFavoriteProducts(
                            productId = productId,
                            productName = productName,
                            originalPrice = originalPrice,
                            discountedPrice = discountedPrice,
                            imageUrl = imageUrl,
                            outOfStock = outOfStock,
                            productBrand = productBrand,
                            styleId = styleId,
                            displayLoader = displayLoader,
                            soldOutProduct = soldOutProduct
                        )
                    }
                )
            }
        }
    }
}
