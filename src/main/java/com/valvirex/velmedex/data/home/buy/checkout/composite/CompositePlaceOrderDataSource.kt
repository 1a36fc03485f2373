/*
 * Defines the contract for placing a composite checkout order: callers pass request headers and a
 * body and receive either the order response or an Error.
 */
package com.valvirex.velmedex.data.home.buy.checkout.composite

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderRequestBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface CompositePlaceOrderDataSource {
    /**
     * Not a suspend function, so any implementation completes its work before returning the
     * Result.
     */
    fun placeOrder(
        headers: Map<String, String>,
        placeOrderRequestBody: CompositePlaceOrderRequestBody
    ): Result<CompositePlaceOrderResponse, Error>
}
