/*
 * Fetches product recommendations for several contexts by delegating to
 * RenneMexRepository. Where needed, each method first reshapes its inputs by joining
 * ids, trimming a product id, capitalising a brand prefix or building a parameter map. It then
 * returns the repository's Flow of Result through catchWithUnknownError, conflate and flowOn.
 * conflate gives a slow collector only the newest result, and flowOn runs the repository and these
 * operators on dispatcher, which is IO by default. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.valvirex.velmedex.domain.certona

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository.RenneMexRepository
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class GetRecommendationsUseCase(
    private val renneMexRepository: RenneMexRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Map keys and fixed values used to build the parameter maps for home and product-detail
     * requests.
     */
    companion object {
        private const val APP_PRODUCT_URL = "APPPRODUCT"
        private const val APP_PRODUCT_URL_SHOP = "APPSHOPNAV"

        private const val DASH = "-"

        private const val RESONANCE_KEY_SCHEME = "scheme"
        private const val RESONANCE_KEY_ITEM_ID = "itemid"
        private const val RESONANCE_KEY_URL = "url"
        private const val RESONANCE_KEY_EVENT = "event"
        private const val RESONANCE_KEY_TBADGE = "tbadge"
    }

    fun getRecommendations(customerId: String, brandPrefix: String, isInternalRecommendationEnabled: Boolean = false):
            Flow<Result<RenneMex, Error>> {
        // isInternalRecommendationEnabled defaults to false in every method and is only passed on
        // to the repository, never read here.
        return renneMexRepository.getEmptyBagMainRecommendations(customerId, brandPrefix, isInternalRecommendationEnabled)
            .catchWithUnknownError().conflate().flowOn(dispatcher)
    }

    fun getBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean = false
    ):
            Flow<Result<RenneMex, Error>> {
        return renneMexRepository.getBuyItAgainRecommendations(
            customerId,
            brandPrefix,
            productBrandCode,
            isInternalRecommendationEnabled
        ).catchWithUnknownError().conflate().flowOn(dispatcher)
    }

    fun getMyBagRecommendations(
        customerId: String,
        productIds: Collection<String>,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean = false
    )
            : Flow<Result<RenneMex, Error>> {
        // Product ids are joined with semicolons, so ["a", "b"] becomes "a;b" and an empty
        // collection becomes "".
        val buildItemId = buildItemId(productIds)
        return renneMexRepository.getShoppingCartRecommendations(
            customerId,
            buildItemId,
            productBrandCode,
            isInternalRecommendationEnabled
        ).catchWithUnknownError().conflate().flowOn(dispatcher)
    }

    /**
     * scheme and tbadge may both be null here and are passed on unchanged, whereas
     * getHomeRecommendations requires a non-null scheme.
     */
    fun getFavoritesRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean = false
    ): Flow<Result<RenneMex, Error>> {
        return renneMexRepository.getFavoritesRecommendations(
            customerId,
            scheme,
            tbadge,
            productBrandCode,
            isInternalRecommendationEnabled
        ).catchWithUnknownError().conflate().flowOn(dispatcher)
    }

    fun getHomeRecommendations(
        customerId: String,
        scheme: String,
        tbadge: String?,
        productBrand: String,
        isInternalRecommendationEnabled: Boolean = false
    ): Flow<Result<RenneMex, Error>> {
        // Home requests carry only scheme and tbadge. A null tbadge goes as an empty value, as the
        // feed's HomeRecommendationsUseCase sends it (a null query value fails the request).
        val params = getParams(scheme, tbadge)

        // Here flowOn comes before conflate, unlike the other methods. In both orders the upstream
        // runs on dispatcher and the collector gets only the latest value.
        return renneMexRepository.getHomeRecommendations(params, customerId, productBrand, isInternalRecommendationEnabled)
            .catchWithUnknownError().flowOn(dispatcher).conflate()
    }

    fun getProductDetailRecommendations(
        productId: String = "",
        customerId: String,
        schemeValue: String,
        tbadge: String?,
        isShop: Boolean = false,
        isInternalRecommendationEnabled: Boolean = false,
        brandPrefix: String
    ): Flow<Result<RenneMex, Error>> {
        val itemId = getItemId(productId)
        // The event parameter uses brandPrefix unchanged, so "br" gives an event of "brproduct".
        val scheme = getParams(itemId, schemeValue, tbadge, isShop, brandPrefix)
        // Only the brand argument is capitalised, so "br" becomes "Br". An empty prefix is passed
        // on as is, which also avoids indexing an empty string.
        val changedToCapitalFirstLetter =
            if (brandPrefix.isNotEmpty()) brandPrefix[0].uppercase() + brandPrefix.substring(
                1
            ) else brandPrefix

        // The full productId, including any dash suffix, goes to the repository alongside the
        // trimmed itemid in the map.
        @Suppress("UNCHECKED_CAST")
        return renneMexRepository.getRenneMex(
            scheme as Map<String, String>,
            customerId, changedToCapitalFirstLetter, productId, isInternalRecommendationEnabled
        ).catchWithUnknownError().conflate().flowOn(dispatcher)
    }

    fun getOrderConfirmationRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean = false
    )
            : Flow<Result<RenneMex, Error>> {
        // Order fields arrive as strings and go to the repository unchanged; quantity, price and
        // total are not parsed here.
        return renneMexRepository.getOrderConfirmationRecommendations(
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
        ).catchWithUnknownError().conflate().flowOn(dispatcher)
    }

    /**
     * Keeps the text before the first dash, so "123-456" gives "123". An id with no dash is kept
     * whole. split always returns at least one element, so an empty id, the default, gives "".
     */
    private fun getItemId(productId: String): String = productId.split(DASH).firstOrNull().orEmpty()

    private fun buildItemId(productIds: Collection<String>): String {
        return productIds.joinToString(";")
    }

    private fun getParams(itemId: String, schemes: String, tbadge: String?, isShop: Boolean, brandPrefix: String): Map<String, String?> {
        // isShop selects between the two fixed url values.
        val url = if (isShop) APP_PRODUCT_URL_SHOP else APP_PRODUCT_URL
        val params = mutableMapOf(
            RESONANCE_KEY_SCHEME to schemes,
            RESONANCE_KEY_URL to url,
            RESONANCE_KEY_EVENT to "${brandPrefix}product",
            RESONANCE_KEY_TBADGE to tbadge.orEmpty()
        )

        // itemid is added only when non-empty, so the default empty productId sends no itemid key
        // at all.
        if (itemId.isNotEmpty()) {
            params[RESONANCE_KEY_ITEM_ID] = itemId
        }

        return params
    }

    /**
     * Overload for home requests: it holds only the scheme and tbadge entries, with no url, event
     * or itemid.
     */
    private fun getParams(schemes: String, tbadge: String?): Map<String, String> =
        mutableMapOf(
            RESONANCE_KEY_SCHEME to schemes,
            RESONANCE_KEY_TBADGE to tbadge.orEmpty()
        )
}
/*
 * Declares only a file-private semicolon constant for use within this file.
 */

private const val SEMICOLON = ";"
