/*
 * Declares the recommendation source that the domain layer queries for each shopping context:
 * product detail, order confirmation, home, empty bag, favorites, shopping cart and buy-it-again.
 * Every call returns a Flow that emits a Result holding either RenneMex or an Error,
 * so callers receive failure as an Error value instead of a separate error channel.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.repository

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface RenneMexRepository {

    /**
     * params is an open string map sent alongside the product identifiers, and the caller must
     * always pass isInternalRecommendationEnabled here.
     */
    fun getRenneMex(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        productId: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, Error>>

    /**
     * Unlike the other methods, this one takes order line details such as quantity, price and
     * total as plain strings. It also defaults isInternalRecommendationEnabled to false, so
     * callers may omit it.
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
        isInternalRecommendationEnabled: Boolean = false
    ): Flow<Result<RenneMex, Error>>

    fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result<RenneMex, Error>>

    fun getEmptyBagMainRecommendations(
        customerId: String,
        brandPrefix: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, Error>>

    fun getFavoritesRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, Error>>

    fun getShoppingCartRecommendations(
        customerId: String,
        itemId: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean
    ): Flow<Result<RenneMex, Error>>

    fun getBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String,
        productBrandCode: String,
        isInternalRecommendationEnabled: Boolean,
    ): Flow<Result<RenneMex, Error>>
}
