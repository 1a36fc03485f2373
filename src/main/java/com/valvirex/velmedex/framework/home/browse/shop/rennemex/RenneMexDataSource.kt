/*
 * Declares the data-source contract for fetching recommendation lists for each app surface: home,
 * product, empty cart, shopping cart, buy-it-again, favorites and order confirmation. Every method
 * is a plain, non-suspending call that returns a Result of recommendations or an Error, so it runs
 * on whatever thread the caller uses.
 */
package com.valvirex.velmedex.framework.home.browse.shop.rennemex

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface RenneMexDataSource {
    fun getHomeRecommendations(
        params: Map<String, String>,
        customerId: String,
    ): Result<RenneMex, Error>

    fun getRenneMex(
        params: Map<String, String>,
        customerId: String,
    ): Result<RenneMex, Error>

    fun getEmptyCartRecommendations(
        customerId: String,
        brandPrefix: String
    ): Result<RenneMex, Error>

    fun getShoppingCartRecommendations(
        customerId: String,
        itemId: String
    ): Result<RenneMex, Error>

    fun getBuyItAgainRecommendations(
        customerId: String,
        brandPrefix: String
    ): Result<RenneMex, Error>

    /**
     * scheme and tbadge may be null; the implementation sends an empty string in their place.
     */
    fun getFavoriteRecommendations(
        customerId: String,
        scheme: String?,
        tbadge: String?,
    ): Result<RenneMex, Error>

    /**
     * All order values, including quantity, price and total, travel as strings and are passed
     * through as given.
     */
    fun getOrderConfirmationRecommendations(
        customerId: String,
        itemId: String,
        brand: String,
        currentBrand: String,
        quantity: String,
        price: String,
        total: String,
        transactionId: String
    ): Result<RenneMex, Error>
}
