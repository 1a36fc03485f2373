/*
 * Serves every recommendation screen (product page, home, empty bag, cart, buy-it-again,
 * favorites, order confirmation) as a cold Flow that emits a single Result of domain
 * RenneMex. Each method uses its isInternalRecommendationEnabled flag to pick one of
 * two data sources and calls it once. A Success is converted by the mapper function that matches
 * that source, and a Failure is passed on unchanged. No state is shared between calls beyond the
 * three injected collaborators, so the methods can be called in any order.
 */
package com.valvirex.velmedex.framework.home.browse.shop.rennemex

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository.RenneMexRepository
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationsDataSource
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds two independent sources for the same kind of data. The flag passed on each call, not any
 * field, decides which source is used, so the mapper needs a conversion for each source's payload
 * type.
 */
class RenneMexRepositoryImpl(
    private val renneMexDataSource: RenneMexDataSource,
    private val internalRenneMexDataSource: InternalRecommendationsDataSource,
    private val dataMapper: RenneMexDataMapper
) :
    RenneMexRepository {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the data source call.
     * Exactly one value is emitted, and an exception thrown by a source reaches the collector
     * instead of becoming a Failure.
     */
    override fun getRenneMex(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        productId: String,
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result<RenneMex, Error>> = flow {
        // The two branches take different inputs. Params is read only when the flag is false,
        // while productBrandCode and productId go only to the internal source.
        val result = if (isInternalRecommendationEnabled) {
            val internalReqResult = internalRenneMexDataSource.getInternalRenneMex(customerId, productBrandCode, productId)
            // A Success payload goes through internalRecommendationToDomain because it came from
            // the internal source, and each source's payload has its own mapper function. A
            // Failure keeps its original error value.
            when (internalReqResult) {
                is Success -> Success(dataMapper.internalRecommendationToDomain(internalReqResult.value))
                is Failure -> internalReqResult
            }
        } else {
            // With the flag false, a call such as (params, "c1", "X", "p9", false) sends only
            // params and "c1" to this source, so productBrandCode and productId are dropped.
            val reqResult = renneMexDataSource.getRenneMex(params, customerId)
            when (reqResult) {
                is Success -> Success(dataMapper.toDomain(reqResult.value))
                is Failure -> reqResult
            }
        }
        // Emitting once, after the whole if/when has produced a value, means collectors get
        // exactly one result per collection and no intermediate state from this layer.
        emit(result)
    }

    /**
     * Has the same shape as the product-page lookup, minus productId. For example, customerId
     * "c1", brand code "X" and flag true calls the internal home source with ("c1", "X") and
     * ignores params.
     */
    override fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result<RenneMex, Error>> = flow {
        val result = if (isInternalRecommendationEnabled) {
            val internalReqResult = internalRenneMexDataSource.getInternalHomeRecommendations(customerId, productBrandCode)
            when (internalReqResult) {
                is Success -> Success(dataMapper.internalRecommendationToDomain(internalReqResult.value))
                is Failure -> internalReqResult
            }
        } else {
            val reqResult = renneMexDataSource.getHomeRecommendations(params, customerId)
            when (reqResult) {
                is Success -> Success(dataMapper.toDomain(reqResult.value))
                is Failure -> reqResult
            }
        }
        emit(result)
    }

    /**
     * Unlike the other methods, both branches receive the same two arguments, customerId and
     * brandPrefix. Only the source and the mapper function change with the flag.
     */
    override fun getEmptyBagMainRecommendations(customerId: String, brandPrefix: String, isInternalRecommendationEnabled: Boolean):
            Flow<Result<RenneMex, Error>> = flow {
        val result = if (isInternalRecommendationEnabled) {
            val internalReqResult = internalRenneMexDataSource.getInternalEmptyCartRecommendations(customerId, brandPrefix)
            when (internalReqResult) {
                is Success -> Success(dataMapper.internalRecommendationToDomain(internalReqResult.value))
                is Failure -> internalReqResult
            }
        } else {
            val reqResult = renneMexDataSource.getEmptyCartRecommendations(customerId, brandPrefix)
            when (reqResult) {
                is Success -> Success(dataMapper.toDomain(reqResult.value))
                is Failure -> reqResult
            }
        }
        emit(result)
    }

    /**
     * itemId reaches both sources, while productBrandCode is sent only to the internal one.
     */
    override fun getShoppingCartRecommendations(
        customerId: String, itemId: String, productBrandCode: String, isInternalRecommendationEnabled: Boolean
    ):
            Flow<Result<RenneMex, Error>> = flow {
        val result = if (isInternalRecommendationEnabled) {
            val internalReqResult = internalRenneMexDataSource.getInternalShoppingCartRecommendations(customerId, itemId, productBrandCode)
            when (internalReqResult) {
                is Success -> Success(dataMapper.internalRecommendationToDomain(internalReqResult.value))
                is Failure -> internalReqResult
            }
        } else {
            val reqResult = renneMexDataSource.getShoppingCartRecommendations(customerId, itemId)
            when (reqResult) {
                is Success -> Success(dataMapper.toDomain(reqResult.value))
                is Failure -> reqResult
            }
        }
        emit(result)
    }

    /**
     * brandPrefix goes to both sources, and the internal call also takes productBrandCode as its
     * third argument.
     */
    override fun getBuyItAgainRecommendations(
        customerId: String, brandPrefix: String, productBrandCode: String, isInternalRecommendationEnabled: Boolean
    ):
            Flow<Result<RenneMex, Error>> = flow {
        val result = if (isInternalRecommendationEnabled) {
            val internalReqResult = internalRenneMexDataSource.getInternalBuyItAgainRecommendations(customerId, brandPrefix, productBrandCode)
            when (internalReqResult) {
                is Success -> Success(dataMapper.internalRecommendationToDomain(internalReqResult.value))
                is Failure -> internalReqResult
            }
        } else {
            val reqResult = renneMexDataSource.getBuyItAgainRecommendations(customerId, brandPrefix)
            when (reqResult) {
                is Success -> Success(dataMapper.toDomain(reqResult.value))
                is Failure -> reqResult
            }
        }
        emit(result)
    }

    /**
     * scheme and tbadge may be null and are forwarded as they are to either source, in the same
     * positions. This method does not substitute any value for null.
     */
    override fun getFavoritesRecommendations(
        customerId: String, scheme: String?, tbadge: String?, productBrandCode: String, isInternalRecommendationEnabled: Boolean
    ):
            Flow<Result<RenneMex, Error>> = flow {
        val result = if (isInternalRecommendationEnabled) {
            val internalReqResult = internalRenneMexDataSource.getInternalFavoriteRecommendations(customerId, scheme, tbadge, productBrandCode)
            when (internalReqResult) {
                is Success -> Success(dataMapper.internalRecommendationToDomain(internalReqResult.value))
                is Failure -> internalReqResult
            }
        } else {
            val reqResult = renneMexDataSource.getFavoriteRecommendations(customerId, scheme, tbadge)
            when (reqResult) {
                is Success -> Success(dataMapper.toDomain(reqResult.value))
                is Failure -> reqResult
            }
        }
        emit(result)
    }

    /**
     * All eight transaction fields arrive as strings and are passed by position, so the argument
     * order must match each source's parameter order exactly. Swapping quantity and price, both
     * String, would still compile.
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
        isInternalRecommendationEnabled: Boolean
    ):
            Flow<Result<RenneMex, Error>> = flow {
        val result = if (isInternalRecommendationEnabled) {
            // The internal call appends productBrandCode after transactionId as its ninth
            // argument.
            val internalReqResult = internalRenneMexDataSource.getInternalOrderConfirmationRecommendations(
                customerId, itemId, brand, currentBrand, quantity, price, total, transactionId, productBrandCode
            )
            when (internalReqResult) {
                is Success -> Success(dataMapper.internalRecommendationToDomain(internalReqResult.value))
                is Failure -> internalReqResult
            }
        } else {
            // Passes the same eight values in the same order, without productBrandCode.
            val reqResult = renneMexDataSource.getOrderConfirmationRecommendations(
                customerId, itemId, brand, currentBrand, quantity, price, total, transactionId
            )
            when (reqResult) {
                is Success -> Success(dataMapper.toDomain(reqResult.value))
                is Failure -> reqResult
            }
        }
        emit(result)
    }
}
