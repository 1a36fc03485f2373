/*
 * Merges a customer's buy-it-again recommendations with their favorites into one flow of results.
 * Each call zips a recommendations flow with a favorites flow for the current brand. It flags
 * recommended items that match a favorite and stamps every item with the caller's brand prefix.
 * Items are changed in place, so the emitted result is the same object the recommendations flow
 * produced.
 */
package app.myorders2

import com.valvirex.velmedex.framework.utils.Brand
import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.convertToLeanFavorites
import favorites3.FavoritesRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import mapper.ResultMapper
import recommendations.ProductRecommendationsRepository
import com.valvirex.velmedex.framework.utils.brandShortName
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.zip

/**
 * currentBrand can change through setCurrentBrand, and its short name picks which brand's
 * favorites are fetched.
 */
class BuyItAgainRecommendationUseCase(
    private val renneMexRepository: ProductRecommendationsRepository,
    private val favoritesRepository: FavoritesRepositoryImpl,
    private var currentBrand: Brand,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getBuyItAgainRecommendations(
        customerId: String,
        currentBrandPrefix: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result2<RenneMex, AuthError>> {
        val recommendationsFlow: Flow<Result2<RenneMex, AuthError>> =
            renneMexRepository.getBuyItAgainRecommendations(
                customerId,
                currentBrandPrefix,
                productBrandCode,
                isInternalRecommendationEnabled,
            )
        // currentBrand is read here, when the call is made, so a later setCurrentBrand affects
        // only later calls and not flows already returned.
        val favoritesFlow =
            favoritesRepository.getFavorites(
                customerId,
                currentBrand.brandShortName,
            )
        // This local helper serves the fallback path: it sets the prefix on every item of a
        // successful result, leaves failures unchanged and does not touch favorite flags.
        fun Result2<RenneMex, AuthError>.applyBrandPrefixToSchemes(brandPrefix: String) {
            if (this is Success) {
                value.resonance.schemes.forEach { scheme ->
                    scheme.items.forEach { item ->
                        item.brandPrefix = brandPrefix
                    }
                }
            }
        }

        // zip pairs the nth emission of each flow and stops when either ends. conflate lets a slow
        // collector skip to the newest result, and flowOn moves the upstream work onto the
        // injected dispatcher, which is IO by default.
        return ResultMapper.mapResults(
                recommendationsFlow.zip(favoritesFlow) { buyItAgainRecommendations, userFavorites ->
                    // When both calls succeed, recommended items that are among the customer's favorites get flagged.
                    if (buyItAgainRecommendations is Success && userFavorites is Success) {
                        val userFavoritesArray = userFavorites.value.asJsonArray
                        // This reduces the favorites to their customerChoice values. A favorite
                        // without one still adds an entry.
                        val favorites =
                            convertToLeanFavorites(userFavoritesArray).leanFavorites.map { lean ->
                                lean.customerChoice ?: ""
                            }
                        buyItAgainRecommendations.value.resonance.schemes.forEach { scheme ->
                            scheme.items.forEach { item ->
                                item.favorite = item.id in favorites
                                item.brandPrefix = currentBrandPrefix
                            }
                        }
                    } else {
                        // At least one call failed here, so favorite flags keep their old values,
                        // but a successful recommendation result still gets the prefix.
                        buyItAgainRecommendations.applyBrandPrefixToSchemes(currentBrandPrefix)
                    }
                    buyItAgainRecommendations
                },
            ).conflate().flowOn(dispatcher)
    }
    fun setCurrentBrand(brand: Brand) {
        currentBrand = brand
    }
}
