/*
 * Builds query-parameter maps for the favorites endpoints and wraps each data source call in a
 * cold Flow that emits one value. Each public method fixes the market to US and the line of
 * business to SPECIALTY. It then turns its params object into an ordered string map through the
 * prepare helpers and passes that map, with the header map, to FavoritesDataSource. The maps are
 * built as soon as a method is called, but the data source is reached only when the returned flow
 * is collected, and every new collection calls it again.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.BusinessLine
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesParams
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.LeanFavoritesParams
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.MarketCode
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavoritesRepositoryImpl(
    private val favoritesDataSource: FavoritesDataSource,
    private val isFavoritesChasMigrationEnabled: Boolean
) : FavoritesRepository {

    override suspend fun getFavorites(customerId: String): Flow<Result<Favorites, Error>> {
        val favoritesParams = FavoritesParams(
            customerId = customerId,
            marketCode = MarketCode.US,
            lineOfBusiness = BusinessLine.SPECIALTY
        )
        // This map is built eagerly, outside the flow, so every collection of the returned flow
        // reuses the same map.
        val params = prepareGetFavoritesParams(favoritesParams)

        // Emits exactly one Result, the data source's answer, and then completes.
        return flow {
            emit(
                favoritesDataSource.getFavorites(
                    params,
                    getAdditionalHeaders()
                )
            )
        }
    }

    override suspend fun getLeanFavorites(
        customerId: String,
        brandCode: String
    ): Flow<Result<JsonArray, Error>> {

        val leanFavoritesParams = LeanFavoritesParams(
            customerId = customerId,
            marketCode = MarketCode.US,
            lineOfBusiness = BusinessLine.SPECIALTY,
            brandCode = brandCode
        )
        // The lean query adds response_type and brand_code to the three common keys.
        val params = prepareLeanFavoritesParams(leanFavoritesParams)

        return flow {
            emit(
                favoritesDataSource.getLeanFavorites(
                    params,
                    getAdditionalHeaders()
                )
            )
        }
    }

    override suspend fun addFavorites(request: FavoriteRequest): Flow<Result<AddFavoritesModel, Error>> =
        flow {
            // There is no query map here: the request object is handed to the data source as it
            // is.
            emit(favoritesDataSource.addFavorites(request, getAdditionalHeaders()))
        }

    override suspend fun deleteFavorites(
        customerId: String,
        customerChoice: String
    ): Flow<Result<Unit, Error>> {

        val deleteFavoritesParams = FavoritesParams(
            customerId = customerId,
            marketCode = MarketCode.US,
            lineOfBusiness = BusinessLine.SPECIALTY,
            customerChoice = customerChoice
        )

        // The delete query is the common map plus customer_choice, with no locale or paging keys.
        val params = prepareDeleteFavoritesParams(deleteFavoritesParams)
        return flow {
            emit(favoritesDataSource.deleteFavorites(params, getAdditionalHeaders()))
        }
    }

    /**
     * This always returns an empty map, so every call passes no extra headers.
     */
    private fun getAdditionalHeaders(): Map<String, String> = emptyMap()


    /**
     * A LinkedHashMap keeps insertion order, so these three keys come first in every map built
     * from it. An enum's name is its identifier, so MarketCode.US becomes "US".
     */
    private fun prepareFavoritesCommonParams(request: FavoritesParams): MutableMap<String, String> =
        LinkedHashMap<String, String>().apply {
            put("customer_id", request.customerId)
            put("market_code", request.marketCode.name)
            put("line_of_business", request.lineOfBusiness.name)
        }

    private fun prepareGetFavoritesParams(request: FavoritesParams): MutableMap<String, String> =
        prepareFavoritesCommonParams(request).apply {
            put("locale", request.locale)
            // page and size are numbers and are turned into text with toString.
            put("page", request.page.toString())
            put("size", request.size.toString())

        }

    private fun prepareDeleteFavoritesParams(request: FavoritesParams): MutableMap<String, String> =
        prepareFavoritesCommonParams(request).apply {
            // A null customerChoice still writes this key, so the delete query always carries
            // customer_choice.
            put("customer_choice", request.customerChoice ?: "")
        }

    private fun prepareLeanFavoritesParams(request: LeanFavoritesParams): MutableMap<String, String> =
        LinkedHashMap<String, String>().apply {
            put("customer_id", request.customerId)
            put("market_code", request.marketCode.name)
            put("line_of_business", request.lineOfBusiness.name)
            put("response_type", request.responseType)
            put("brand_code", request.brandCode)
        }
}
