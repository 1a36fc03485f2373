/*
 * Each method asks for recommendations in one shopping context and gives back a Result that holds
 * either the InternalRecommendations or an Error. Every method takes the customer id and the
 * product brand code, and most also take other values for their context.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service

import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model.InternalRecommendations
import com.valvirex.common.utils.domain.Error
import app.result.Result

/**
 * Methods return their Result directly, with no suspend or callback, so each call ends before it
 * returns.
 */
interface InternalRecommendationsDataSource {
    /**
     * Takes only the customer id and brand code, while the cart and product methods also take an
     * item or product id.
     */
    fun getInternalEmptyCartRecommendations(
        customerId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error>

    fun getInternalBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error>

    fun getInternalShoppingCartRecommendations(
        customerId: String,
        itemId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error>

    fun getInternalRenneMex(
        customerId: String,
        productBrandCode: String,
        productId: String
    ): Result<InternalRecommendations, Error>

    fun getInternalOrderConfirmationRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error>

    fun getInternalFavoriteRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
        productBrandCode: String
    ): Result<InternalRecommendations, Error>

    fun getInternalHomeRecommendations(
        customerId: String,
        productBrandCode: String
    ): Result<InternalRecommendations, Error>
}
