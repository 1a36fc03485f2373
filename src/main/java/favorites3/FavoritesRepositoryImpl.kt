/*
 * Turns customer-level favorites requests into query maps, forwards them to FavoritesDataSource
 * and wraps each single result in a cold flow. Every request is pinned to MarketCode.US and
 * BusinessLine.SPECIALTY, and every call sends an empty header map. Parameter maps are built when
 * a method is called. The data source is only hit when the returned flow is collected, once per
 * collection.
 */
package favorites3

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.AddFavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.BusinessLine
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoriteRequest
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.Favorites
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesParams
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.LeanFavoritesParams
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.MarketCode
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FavoritesRepositoryImpl(
    private val favoritesDataSource: FavoritesDataSource,
    private val isFavoritesChasMigrationEnabled: Boolean,
) : FavoritesRepository {

    /**
     * This is a getter, so each read yields a fresh empty map and no extra headers are added here.
     */
    private val defaultAdditionalHeaders: Map<String, String> get() = emptyMap()

    /**
     * Holds the keys shared by get and delete. Enum names go in as-is, so MarketCode.US becomes
     * "US" and BusinessLine.SPECIALTY becomes "SPECIALTY".
     */
    private fun buildBaseParams(request: FavoritesParams): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["customer_id"] = request.customerId
        params["market_code"] = request.marketCode.name
        params["line_of_business"] = request.lineOfBusiness.name
        return params
    }

    private fun buildDeleteParams(request: FavoritesParams): MutableMap<String, String> {
        return buildBaseParams(request).apply {
            // A null choice is sent as an empty value rather than leaving the key out.
            put("customer_choice", request.customerChoice.orEmpty())
        }
    }

    private fun buildGetParams(request: FavoritesParams): MutableMap<String, String> {
        return buildBaseParams(request).apply {
            put("locale", request.locale)
            // Paging values are stringified; for example, page 0 and size 20 would send "0" and
            // "20".
            put("page", request.page.toString())
            put("size", request.size.toString())
        }
    }

    /**
     * LeanFavoritesParams is a separate type, so the base keys are repeated here instead of
     * reusing buildBaseParams. response_type and brand_code are added on top.
     */
    private fun buildLeanParams(params: LeanFavoritesParams): MutableMap<String, String> {
        val paramsMap = mutableMapOf<String, String>()

        paramsMap["customer_id"] = params.customerId
        paramsMap["market_code"] = params.marketCode.name
        paramsMap["line_of_business"] = params.lineOfBusiness.name
        paramsMap["response_type"] = params.responseType
        paramsMap["brand_code"] = params.brandCode

        return paramsMap
    }

    override suspend fun getFavorites(customerId: String): Flow<Result2<Favorites, AuthError>> {
        // Locale, page, size and customerChoice are left to the FavoritesParams defaults, since
        // only customer id, market and line are set.
        val params = FavoritesParams(
            customerId = customerId,
            marketCode = MarketCode.US,
            lineOfBusiness = BusinessLine.SPECIALTY,
        )
        val optionsMap = buildGetParams(params)
        return flow { emit(favoritesDataSource.getFavorites(optionsMap, defaultAdditionalHeaders)) }
    }

    override suspend fun addFavorites(request: FavoriteRequest): Flow<Result2<AddFavoritesModel, AuthError>> {
        return flow {
            // The request body is passed through untouched, and unlike the other calls no query
            // map is built.
            emit(favoritesDataSource.addFavorites(request, defaultAdditionalHeaders))
        }
    }

    override suspend fun deleteFavorites(
        customerId: String,
        customerChoice: String,
    ): Flow<Result2<Unit, AuthError>> {
        val params = FavoritesParams(
            customerId = customerId,
            customerChoice = customerChoice,
            marketCode = MarketCode.US,
            lineOfBusiness = BusinessLine.SPECIALTY,
        )
        val optionsMap = buildDeleteParams(params)
        // The single Result2 is emitted unchanged: failures already arrive as AuthError values, so
        // nothing is caught or mapped here.
        return flow {
            emit(
                favoritesDataSource.deleteFavorites(
                    optionsMap,
                    defaultAdditionalHeaders,
                ),
            )
        }
    }

    override suspend fun getLeanFavorites(
        customerId: String,
        brandCode: String,
    ): Flow<Result2<JsonElement, AuthError>> {
        val params = LeanFavoritesParams(
            customerId = customerId,
            marketCode = MarketCode.US,
            lineOfBusiness = BusinessLine.SPECIALTY,
            brandCode = brandCode,
        )
        val optionsMap = buildLeanParams(params)
        return flow {
            emit(favoritesDataSource.getLeanFavorites(optionsMap, defaultAdditionalHeaders))
        }
    }
}
