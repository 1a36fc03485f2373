/*
 * Implements the recommendations repository by sending each request to one of two data sources and
 * turning the answer into one RenneMex result. Every public method follows the same path. A
 * boolean flag picks the BasketApi source or the RecommendationsApi source. A Success value from
 * that call goes through the matching mapper function, and a Failure is passed on without mapping.
 * Each method returns a cold flow that emits exactly one Result, so the remote call runs only when
 * the flow is collected and runs again on every new collection. The productBrandCode argument is
 * sent only on the internal path in every method.
 */
package app.recommendations

import app.evralix.ProductRecommendationMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import recommendations.ProductRecommendationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import productapi.BasketApi

/**
 * Loads recommendations either from the internal source or from the external one,
 * depending on [isInternalRecommendationEnabled], and maps them to the domain model.
 */
class RenneMexRepositoryImpl constructor(
    private val renneMexDataSource: RecommendationsApi,
    private val internalRenneMexDataSource: BasketApi,
    private val dataMapper: ProductRecommendationMapper
) : ProductRecommendationsRepository {

    /**
     * Emits one result for a product. With the flag on, it calls getProductDetails with
     * customerId, productBrandCode and productId and ignores params. With it off, it calls
     * getRecommendations with params and customerId and ignores productBrandCode and productId.
     */
    override fun getRenneMex(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        productId: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>> = flow {
        // The explicit type Result<RenneMex, AuthError> lets both branches share one type: the
        // mapped Success and the passed-through Failure.
        val renneMex: Result<RenneMex, AuthError> =
            if (isInternalRecommendationEnabled) {
                // Binding the call result inside when lets each branch smart-cast it. For example,
                // Success(v) becomes Success(fromInternalRecommendations(v)), while Failure(e) is
                // emitted as the same object still carrying e.
                when (
                    val recommendations = internalRenneMexDataSource.getProductDetails(
                        customerId,
                        productBrandCode,
                        productId
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromInternalRecommendations(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            } else {
                // On the external path the framework model is always mapped with
                // fromFrameworkModel, never with the internal mapper.
                when (
                    val recommendations = renneMexDataSource.getRecommendations(
                        params,
                        customerId
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromFrameworkModel(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            }
        // This is the only emission, and the flow completes after this value. An exception thrown
        // by a data source or the mapper is not caught inside this flow and reaches the collector
        // instead.
        emit(renneMex)
    }

    /**
     * Home-screen variant. The internal path calls getBasket with customerId and productBrandCode
     * and does not use params. The external path sends params and customerId.
     */
    override fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>> = flow {
        val renneMex: Result<RenneMex, AuthError> =
            if (isInternalRecommendationEnabled) {
                when (
                    val recommendations = internalRenneMexDataSource.getBasket(
                        customerId,
                        productBrandCode
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromInternalRecommendations(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            } else {
                // params reaches only this external call, so changing it has no effect when the
                // internal flag is on.
                when (
                    val recommendations = renneMexDataSource.getHomeRecommendations(
                        params, customerId
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromFrameworkModel(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            }
        // Emits once, so a collector that needs fresh data must collect again, which repeats the
        // remote call.
        emit(renneMex)
    }

    /**
     * scheme and tbadge may be null and are forwarded unchanged to both sources. No default is
     * substituted here, so null handling is left to the data sources.
     */
    override fun getFavoritesRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>> = flow {
        val renneMex: Result<RenneMex, AuthError> =
            if (isInternalRecommendationEnabled) {
                // The internal call takes all four arguments in the order customerId, scheme,
                // tbadge, productBrandCode.
                when (
                    val recommendations = internalRenneMexDataSource.getLoyaltyBalance(
                        customerId,
                        scheme,
                        tbadge,
                        productBrandCode
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromInternalRecommendations(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            } else {
                // The external call takes the same arguments minus productBrandCode.
                when (
                    val recommendations = renneMexDataSource.getFavoritesRecommendations(
                        customerId, scheme, tbadge
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromFrameworkModel(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            }
        emit(renneMex)
    }

    /**
     * Takes no params map. Only customerId reaches the external getEmptyCartRecommendations, and
     * productBrandCode is added for the internal getCustomerCards call.
     */
    override fun getEmptyBagMainRecommendations(
        customerId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>> = flow {
        val renneMex: Result<RenneMex, AuthError> =
            if (isInternalRecommendationEnabled) {
                when (
                    val recommendations = internalRenneMexDataSource.getCustomerCards(
                        customerId,
                        productBrandCode
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromInternalRecommendations(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            } else {
                when (
                    val recommendations = renneMexDataSource.getEmptyCartRecommendations(
                        customerId
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromFrameworkModel(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            }
        emit(renneMex)
    }

    /**
     * Order values all arrive as strings and are forwarded to both sources in the same order,
     * without parsing or validation. productBrandCode is appended last, and only for the internal
     * addItem call. A malformed quantity or price is therefore not rejected here.
     */
    override fun getOrderConfirmationRecommendations(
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
    ): Flow<Result<RenneMex, AuthError>> = flow {
        val renneMex: Result<RenneMex, AuthError> =
            if (isInternalRecommendationEnabled) {
                when (
                    val recommendations = internalRenneMexDataSource.addItem(
                        customerId,
                        itemId,
                        brand,
                        currentBrand,
                        quantity,
                        price,
                        total,
                        transactionId,
                        productBrandCode
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromInternalRecommendations(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            } else {
                // Passes the same eight arguments as the internal call, minus productBrandCode.
                // Because every argument is a String, swapping two positions here would still
                // compile and would pass wrong values.
                when (
                    val recommendations = renneMexDataSource.getPurchaseRecommendations(
                        customerId,
                        itemId,
                        brand,
                        currentBrand,
                        quantity,
                        price,
                        total,
                        transactionId
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromFrameworkModel(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            }
        // Emits the mapped Success or the original Failure, then completes.
        emit(renneMex)
    }

    /**
     * The internal path calls removeItem with customerId, itemId and productBrandCode. The
     * external path calls getCartRecommendations with customerId and itemId only.
     */
    override fun getShoppingCartRecommendations(
        customerId: String,
        itemId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>> = flow {
        val renneMex: Result<RenneMex, AuthError> =
            if (isInternalRecommendationEnabled) {
                when (
                    val recommendations = internalRenneMexDataSource.removeItem(
                        customerId,
                        itemId,
                        productBrandCode
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromInternalRecommendations(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            } else {
                when (
                    val recommendations = renneMexDataSource.getCartRecommendations(
                        customerId,
                        itemId
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromFrameworkModel(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            }
        // Emits a single value, just like the other methods.
        emit(renneMex)
    }

    /**
     * brandPrefix is forwarded to both sources, while productBrandCode goes only to the internal
     * getBrandOffers call.
     */
    override fun getBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, AuthError>> = flow {
        // Internal results go through fromInternalRecommendations and external results through
        // fromFrameworkModel. Both produce the same RenneMex type, so callers do not
        // see which source answered.
        val renneMex: Result<RenneMex, AuthError> =
            if (isInternalRecommendationEnabled) {
                when (
                    val recommendations = internalRenneMexDataSource.getBrandOffers(
                        customerId,
                        brandPrefix,
                        productBrandCode
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromInternalRecommendations(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            } else {
                // The external path calls getProfileRecommendations with customerId and
                // brandPrefix.
                when (
                    val recommendations = renneMexDataSource.getProfileRecommendations(
                        customerId,
                        brandPrefix
                    )
                ) {
                    is Success -> Success(
                        dataMapper.fromFrameworkModel(recommendations.value)
                    )
                    is Failure -> recommendations
                }
            }
        // Single emission: a Failure from either source reaches the collector as the same
        // AuthError-carrying object the data source returned.
        emit(renneMex)
    }
}
