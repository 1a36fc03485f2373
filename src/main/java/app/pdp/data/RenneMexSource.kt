/*
 * Requests product recommendations for a product page. fetchRenneMex first builds a
 * tracking-parameter map from the product id prefix, scheme, badge and the isShop flag. It then
 * sends that map to ProductRecommendationsRepository with the customer id, the full product id and
 * a brand code derived from brandPrefix. The response is mapped to a Result and conflated.
 */
package app.pdp.data

import app.ext.capitalizeWords
import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import mapping.toResult
import recommendations.ProductRecommendationsRepository

/**
 * Product source responsible for retrieving product recommendations for PDP page.
 *
 * Methods that fetch product recommendations are:
 *
 *      [fetchRenneMex] = get Product recommendations for PDP page
 */
class RenneMexSource(
    private val brandPrefix: String,
    private val renneMexRepository: ProductRecommendationsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    companion object

    fun fetchRenneMex(
        productId: String = "",
        customerId: String,
        schemeValue: String,
        tbadge: String?,
        isShop: Boolean = false,
        isInternalRecommendationEnabled: Boolean = false,
    ): Flow<Result<RenneMex, AuthError>> {

        val trackingParams = buildTrackingParams(
            itemId = getProductIdPrefix(productId),
            schemes = schemeValue,
            tbadge = tbadge,
            isShop = isShop,
        )

        // flowOn comes last, so both the request and the toResult() mapping run on dispatcher.
        return renneMexRepository.getRenneMex(
            params = trackingParams,
            customerId = customerId,
            productBrandCode = brandPrefix.capitalizeWords(),
            productId = productId,
            isInternalRecommendationEnabled = isInternalRecommendationEnabled,
        ).toResult().conflate().flowOn(dispatcher)
    }

    // Part of the product id before the first '-', or "" when there is none
    private fun getProductIdPrefix(productId: String): String {
        // split always yields at least one element. "AB12-XL" gives "AB12", an id with no '-'
        // comes back whole, and "" gives "", which later leaves out itemid.
        val firstCPIDPrefixDelimiter = productId.split("-").firstOrNull() ?: ""

        return firstCPIDPrefixDelimiter
    }

    private fun buildTrackingParams(
        itemId: String,
        schemes: String,
        tbadge: String?,
        isShop: Boolean,
    ): MutableMap<String, String?> {
        // isShop picks the url value, and event is brandPrefix plus "product", so brandPrefix "ab"
        // yields "abproduct".
        val eventUrl = if (isShop) {
            "APPSHOPNAV"
        } else {
            "APPPRODUCT"
        }

        val params: MutableMap<String, String?> =
            mutableMapOf(
                "scheme" to schemes,
                "url" to eventUrl,
                "event" to brandPrefix + "product",
                "tbadge" to tbadge,
            )

        // itemid is added only for a non-empty prefix, so the default empty productId sends no
        // itemid key; a null tbadge is still sent as a null entry.
        if (itemId.isNotEmpty()) {
            params["itemid"] = itemId
        }

        return params
    }
}
