/*
 * Combines order-confirmation product recommendations with the customer's favorites for the
 * current brand into a flow of results. getRecommendations requests both flows and pairs their
 * emissions. Each paired result then goes to either mergeFavoritesIntoRecommendations, which marks
 * favorite items and stamps the brand code, or applyBrandPrefix, which only stamps the brand code.
 * Both helpers mutate the recommendation items in place. The combined flow is passed through
 * ResultMapper and conflated, and its upstream runs on the injected dispatcher, which is IO by
 * default.
 */
package app.orderconfirmation2

import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.convertToLeanFavorites
import com.google.gson.JsonElement
import favorites3.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.result.ResultMapper
import recommendations.ProductRecommendationsRepository
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.zip

class GetOrderConfirmationRecommendationsUseCase(
    private val renneMexRepository: ProductRecommendationsRepository,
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
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result2<RenneMex, AuthError>> {
        val renneMexFlow = renneMexRepository.getOrderConfirmationRecommendations(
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

        val favoritesFlow = favoritesRepository.getLeanFavorites(
            customerId,
            currentBrand
        )

        // Favorites are merged in only when both results succeed; otherwise only the brand prefix is set.
        val resultFlow = renneMexFlow.zip(favoritesFlow) { renneMexResult, favoritesResult ->
            when {
                renneMexResult is Success && favoritesResult is Success -> {
                    mergeFavoritesIntoRecommendations(
                        favoritesResult,
                        renneMexResult,
                        currentBrand
                    )
                }
                else -> {
                    // If recommendations succeeded but favorites failed, items get the brand
                    // prefix and their isFavorite flags are left untouched; a failed
                    // recommendation result passes through unchanged.
                    applyBrandPrefix(renneMexResult, currentBrand)
                    renneMexResult
                }
            }
        }

        // conflate lets a slow collector skip straight to the latest combined result; flowOn
        // shifts everything upstream onto the dispatcher, while collection stays in the caller's
        // context.
        return ResultMapper.map(resultFlow).conflate().flowOn(dispatcher)
    }

    private fun mergeFavoritesIntoRecommendations(
        favoritesResult: Success<JsonElement>,
        renneMexResult: Success<RenneMex>,
        selectedBrandCode: String
    ): Success<RenneMex> {
        val favorites = favoritesResult.value.asJsonArray.convertToLeanFavorites()
        // A null customerChoice becomes an empty string, so the id list holds no nulls.
        val favoriteIds = favorites.leanFavorites.map { favorite ->
            favorite.customerChoice ?: ""
        }

        renneMexResult.value.resonance.schemes.forEach { scheme ->
            scheme.items.forEach { item ->
                val isFavorite = favoriteIds.contains(item.id)
                item.isFavorite = isFavorite
                item.brandPrefix = selectedBrandCode
            }
        }
        // The same Success instance is returned, now holding the mutated items.
        return renneMexResult
    }
    private fun applyBrandPrefix(
        renneMexResult: Result2<RenneMex,  AuthError>,
        selectedBrandCode: String
    ) {
        // Non-success results carry no items, so they are left as they are.
        if (renneMexResult is Success) {
            renneMexResult.value.resonance.schemes.forEach { scheme ->
                scheme.items.forEach { item ->
                    item.brandPrefix = selectedBrandCode
                }
            }
        }
    }
}
