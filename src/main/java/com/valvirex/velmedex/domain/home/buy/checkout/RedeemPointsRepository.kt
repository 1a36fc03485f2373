/*
 * Declares applying and removing redeemed points at checkout; both take a header map with Any
 * values and return Checkout-or-Error result flows.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface RedeemPointsRepository {
    fun redeemPoints(headers: Map<String, Any>, redeemPoints: RedeemPoints): Flow<Result<Checkout, Error>>
    fun removePoints(headers: Map<String, Any>): Flow<Result<Checkout, Error>>
}
