/*
 * Handles the lean favorites response. On success it turns the JSON array into a list of
 * customer-choice prefixes, saves that list together with the product id to remove, and publishes
 * it. On failure it retries through a toggle that the view model keeps in alreadyFailed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.convertToLeanFavorites
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

internal class LeanFavoritesCollector(
    private val viewModel: FavoritesViewModel,
    private val productIdToRemove: String?,
    private val productBrand: Brand?,
    private val displayLoader: Boolean
) : FlowCollector<Result<JsonArray, Error>> {
    override suspend fun emit(result: Result<JsonArray, Error>) {
        when (result) {
            is Success -> {
                // For example, "123-45" gives "123", "678" stays "678", and a null customerChoice
                // gives "".
                val leanFavoritesList =
                    result.value.asJsonArray.convertToLeanFavorites().leanFavorites.map { leanFavorite ->
                        // Keep the part of customerChoice before the first "-", or all of it when there is none
                        (leanFavorite.customerChoice ?: "").substringBefore("-", leanFavorite.customerChoice ?: "")
                    }
                // Clearing the flag on success lets the next failure retry again.
                viewModel.alreadyFailed = false
                viewModel.leanFavoritesPreferenceUseCase.saveLeanFavorites(
                    leanFavoritesList,
                    productIdToRemove
                )
                viewModel._leanFavoritesUpdated.value = leanFavoritesList
            }
            is Failure -> {
                // alreadyFailed alternates between failures. The first failure sets it and
                // retries, a second failure in a row clears it without retrying, and a third would
                // retry again.
                if (!viewModel.alreadyFailed) {
                    viewModel.alreadyFailed = true
                    if (result.reason is Error.AuthenticationNeeded) {
                        val error = result.reason as Error.AuthenticationNeeded
                        // For an authentication error the retry runs only through the
                        // session-handling callback, and no onError is posted.
                        viewModel.handleSessionError(error) {
                            viewModel.getLeanFavorites(
                                productBrand = productBrand,
                                productIdToRemove = productIdToRemove,
                                displayLoader = displayLoader
                            )
                        }
                    } else {
                        // Other errors retry at once and also post onError.
                        viewModel.getLeanFavorites(
                            productBrand = productBrand,
                            productIdToRemove = productIdToRemove,
                            displayLoader = displayLoader
                        )
                        viewModel._onError.postValue(Unit)
                    }
                } else {
                    viewModel.alreadyFailed = false
                }
            }
        }
    }
}
