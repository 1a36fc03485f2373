/*
 * Declares one query for each page that shows recommendations. Every query returns a Flow of
 * Result holding a RenneMex or an AuthError. Every one takes customerId, productBrandCode and the
 * isInternalRecommendationEnabled switch. The remaining parameters describe the page's own
 * context: a product, an order, a cart item or a brand.
 */
package recommendations

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import kotlinx.coroutines.flow.Flow

/**
 * Recommendations for each shopping context; every call emits a Result with the RenneMex or an
 * AuthError.
 */
interface ProductRecommendationsRepository {

    /**
     * Takes a free params map as well as productId; the only other query taking a map is
     * getHomeRecommendations, and it has no product id.
     */
    fun getRenneMex(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        productId: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>>

    fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>>

    /**
     * scheme and tbadge may be null; no other parameter in this interface is nullable.
     */
    fun getFavoritesRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>>

    /**
     * Takes only the three shared parameters, with no item or map.
     */
    fun getEmptyBagMainRecommendations(
        customerId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>>

    /**
     * Every order detail is a String, including quantity, price and total, so callers turn numbers
     * into text before the call.
     */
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
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>>

    fun getShoppingCartRecommendations(
        customerId: String,
        itemId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>>

    /**
     * brandPrefix is passed in addition to productBrandCode.
     */
    fun getBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>>
}
