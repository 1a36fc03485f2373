/*
 * Turns each favorites result into view model state. On success it settles the item order against
 * the previously stored set, maps the items to UI models, sorts them into available, unavailable
 * and out-of-stock groups, and starts the follow-up checks. On failure it routes the error
 * according to the flags given at construction. Both branches end by requesting recommendations
 * and top categories. The collector writes straight into FavoritesViewModel's fields, so all of
 * its state is shared with the view model.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * handleErrors is checked before handleErrorCodeOnly, so the second flag matters only when the
 * first is false. triggerLoader is used only when passed back into the retry after a session
 * error.
 */
internal class FavoriteProductsCollector(
    private val viewModel: FavoritesViewModel,
    private val scope: CoroutineScope,
    private val handleErrors: Boolean,
    private val handleErrorCodeOnly: Boolean,
    private val triggerLoader: Boolean
) : FlowCollector<Result<Favorites, Error>> {

    override suspend fun emit(result: Result<Favorites, Error>) {
        when (result) {
            is Success -> {
                var favoriteitems = result.value.favorites
                // Only the first non-null result is stored here, and the stored set is never
                // replaced in this method. If a later result holds the same items in another
                // order, for example [b, a] after {a, b}, the stored set's order is used instead.
                // A null favorites list skips the comparison.
                if (viewModel._resultFavorites.value != null) {
                    favoriteitems?.toSet()?.let {
                        if (it == viewModel._resultFavorites.value!!) {
                            favoriteitems =
                                viewModel._resultFavorites.value!!.toList()// same items as before: keep the stored order
                        }
                    }
                } else {
                    viewModel._resultFavorites.value = favoriteitems?.toSet()
                }

                val favoriteItemsUIModel =
                    viewModel.favoritesUiMapper.getFavoritesUiModelList(favoriteitems)

                // An item is available here only if it is available and not out of stock.
                // Unavailable items go to their own list whatever their stock state.
                viewModel.availableProducts =
                    favoriteItemsUIModel.favoriteItems.filter { it.available }
                        .filter { !it.outOfStock }
                        .toMutableList()
                viewModel.unAvailableProducts =
                    favoriteItemsUIModel.favoriteItems.filter { !it.available }
                viewModel.outOfStockProducts =
                    favoriteItemsUIModel.favoriteItems.filter { it.available }
                        .filter { it.outOfStock }
                        .toMutableList()

                // The bag list and numOfFavorites both count every available item, out-of-stock
                // ones included.
                viewModel._bagFavoriteProducts.value =
                    favoriteItemsUIModel.favoriteItems.filter { it.available }
                viewModel.setNumOfFavorites(
                    favoriteItemsUIModel.favoriteItems.filter { it.available }.count()
                )
                viewModel.updateFavoriteProducts(viewModel.availableProducts)
                viewModel.setOOSPaginationList()
                // Only ids that are neither null nor empty are sent for checking. The current
                // favorite items are cleared only when no item is unavailable.
                if (viewModel.unAvailableProducts.isNotEmpty()) {
                    viewModel.checkUnAvailableProducts(viewModel.unAvailableProducts
                        .filter { !it.id.isNullOrEmpty() }
                        .map { it.id }
                        .toSet()
                    )
                } else {
                    viewModel.favoritesUseCase.clearCurrentFavoriteItems()
                }
                // This maps the list a second time and keeps every item that is not out of stock,
                // so unavailable items stay in favorites.
                viewModel.favorites =
                    viewModel.favoritesUiMapper.getFavoritesUiModelList(favoriteitems)
                        .favoriteItems.filter { !it.outOfStock }

                viewModel.getFavoritesRecommendationsProcess()
                viewModel.featuredContent = viewModel.getTopCategoriesFromAmsV3Process()
            }
            is Failure -> {
                // An authentication error retries getFavoriteProducts with the same flags after
                // the session is handled. A 404 goes to handleFavoritesErrorCode, and any other
                // error posts onError. With only handleErrorCodeOnly set, every failure goes to
                // handleFavoritesErrorCode. With neither flag set, the error itself is ignored.
                if (handleErrors) {
                    if (result.reason is Error.AuthenticationNeeded) {
                        val error = result.reason as Error.AuthenticationNeeded
                        viewModel.handleSessionError(error) {
                            viewModel.getFavoriteProducts(
                                triggerLoader,
                                handleErrors,
                                handleErrorCodeOnly
                            )
                        }
                    } else {
                        if (result.reason.errorCode == 404) {
                            viewModel.handleFavoritesErrorCode()
                        } else {
                            viewModel._onError.postValue(Unit)
                        }
                    }
                } else if (handleErrorCodeOnly) {
                    viewModel.handleFavoritesErrorCode()
                }
                // Recommendations and top categories load even when the favorites request fails.
                viewModel.getFavoritesRecommendationsProcess()
                viewModel.featuredContent = viewModel.getTopCategoriesFromAmsV3Process()
            }
        }
    }
}
