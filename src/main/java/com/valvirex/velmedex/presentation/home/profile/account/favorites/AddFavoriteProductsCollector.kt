/*
 * Handles each result of an add-favorite request against the favorites view model. Every emitted
 * value, success or failure, first reports a wishlist event through trackBeltatoWishList. A
 * success then reloads the lean favorites for the product's brand. A failure posts the error with
 * a retry action that repeats addFavoriteProducts using the product details fixed at construction,
 * so one instance serves exactly one product.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.braze.Braze
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ComplexMethod")
class AddFavoriteProductsCollector(
    private val model: FavoritesViewModel,
    private val productId: String,
    private val productName: String,
    private val originalPrice: String?,
    private val discountedPrice: String?,
    private val imageUrl: String?,
    private val outOfStock: Boolean,
    private val productBrand: Brand,
    private val displayLoader: Boolean,
    private val productSource: String?,
    private val braze: Braze?,
    private val actionType: String?,
    private val styleId: String?,
    private val soldOutProduct: String?
) : FlowCollector<Result<AddFavoritesModel, Error>> {

    override suspend fun emit(value: Result<AddFavoritesModel, Error>) {
        // This runs before the result is checked, so the event is reported even when the add
        // failed; productId is passed as both the first and the last argument.
        model.trackBeltatoWishList(
            productId,
            productName,
            originalPrice,
            discountedPrice,
            imageUrl,
            outOfStock,
            productBrand,
            productId
        )
        when (value) {
            is Success -> {
                // Passes displayLoader through so the reload follows the same loader setting as
                // the add request.
                model.getLeanFavorites(productBrand, displayLoader = displayLoader)
            }
            is Failure -> {
                // Only AuthenticationNeeded and FavoritesFailure are handled; any other Error
                // reason leaves the when without posting anything or retrying.
                val error = value.reason as Error
                when (error) {
                    is Error.AuthenticationNeeded -> {
                        // A new AuthenticationNeeded instance is posted rather than the received
                        // one, paired with a lambda that re-runs the same add with identical
                        // arguments.
                        model.postError(Error.AuthenticationNeeded()) {
                            model.addFavoriteProducts(productId,
                                productName,
                                productSource,
                                imageUrl,
                                braze,
                                actionType,
                                originalPrice,
                                discountedPrice,
                                outOfStock,
                                productBrand,
                                styleId,
                                soldOutProduct = soldOutProduct)
                        }
                    }
                    is Error.FavoritesFailure -> {
                        model.postError(error) {
                            model.addFavoriteProducts(productId,
                                productName,
                                productSource,
                                imageUrl,
                                braze,
                                actionType,
                                originalPrice,
                                discountedPrice,
                                outOfStock,
                                productBrand,
                                styleId,
                                soldOutProduct = soldOutProduct)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
