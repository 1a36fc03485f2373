/*
 * Builds the order-confirmation recommendation stream and marks which recommended items the
 * customer has favorited. Recommendations and lean favorites arrive as two flows whose emissions
 * are paired with zip. Each item in every scheme gets the current brand as its prefix, plus a
 * favorite flag when both results succeeded. Items are changed in place and the same Success
 * object is passed on. The combined flow is wrapped by catchWithUnknownError, conflated so a slow
 * collector sees only the latest value, and run on the given dispatcher, IO by default.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.neworder

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository.RenneMexRepository
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.convertToLeanFavorites
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

class GetOrderConfirmationRecommendationsUseCase(
    private val renneMexRepository: RenneMexRepository,
    private val favoritesRepository: FavoritesRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean = false,
    ): Flow<Result<RenneMex, Error>> {
        // Both repository calls return flows that zip pairs one to one. The result stops once
        // either flow completes, so two recommendation emissions with one favorites emission yield
        // one result.
        val orderConfirmationRecommendations = renneMexRepository.getOrderConfirmationRecommendations(
            customerId,
            itemId,
            brand,
            currentBrand,
            quantity,
            price,
            total,
            transactionId,
            productBrandCode,
            isInternalRecommendationEnabled
        )

        val apiFavoritesResult = favoritesRepository.getLeanFavorites(customerId, currentBrand)

        // Marks recommended items that are in the customer's favorites when both calls succeed
        return orderConfirmationRecommendations.zip(apiFavoritesResult) { recommendationsResult: Result<RenneMex, Error>,
                                                                       favoritesResult: Result<JsonArray, Error> ->
                if (recommendationsResult is Success && favoritesResult is Success) {
                    getFavoritesRenneMex(favoritesResult, recommendationsResult, currentBrand)
                } else {
                    // When either call failed, a successful recommendations result still gets the
                    // brand prefix but no favorite flags, and a failed one passes through
                    // unchanged.
                    setBrandPrefixToRenneMexItems(recommendationsResult, currentBrand)
                    recommendationsResult
                }
            }.catchWithUnknownError().conflate().flowOn(dispatcher)
    }

    /**
     * Does nothing for an Error result; for Success it overwrites brandPrefix on every item of
     * every scheme.
     */
    private fun setBrandPrefixToRenneMexItems(
        renneMexResult: Result<RenneMex, Error>,
        brandPrefix: String
    ) {
        if (renneMexResult is Success) {
            renneMexResult.value.resonance.schemes.forEach {
                it.items.forEach { item ->
                    item.brandPrefix = brandPrefix
                }
            }
        }
    }

    private fun getFavoritesRenneMex(
        favoritesResult: Success<JsonArray>,
        renneMexResult: Success<RenneMex>,
        brandPrefix: String
    ): Success<RenneMex> {
        val favoritesModels = favoritesResult.value.asJsonArray.convertToLeanFavorites()
        // A favorite with a null customerChoice becomes an empty string, so favorites [A, null]
        // give ids [A, ""]; item A is then marked favorite and item B is not.
        val favoritesIds = favoritesModels.leanFavorites.map { favoriteProductModel -> favoriteProductModel.customerChoice ?: "" }
        renneMexResult.value.resonance.schemes.forEach {
            it.items.forEach { item ->
                item.isFavorite = favoritesIds.contains(item.id)
                item.brandPrefix = brandPrefix
            }
        }

        return renneMexResult
    }
}
