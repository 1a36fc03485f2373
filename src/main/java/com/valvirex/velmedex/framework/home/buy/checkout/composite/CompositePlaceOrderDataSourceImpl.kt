/*
 * Places a composite checkout order by handing the headers and request body unchanged to
 * CompositeCheckoutService. The call is wrapped with the inherited makeCall, so callers receive a
 * Result of the place-order response or an Error.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.composite

import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositePlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderRequestBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderResponse
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CompositePlaceOrderDataSourceImpl(
    private val compositeCheckoutService: CompositeCheckoutService
) : CompositePlaceOrderDataSource, ErrorHandlerDataSource() {
    override fun placeOrder(
        headers: Map<String, String>,
        placeOrderRequestBody: CompositePlaceOrderRequestBody
    ): Result<CompositePlaceOrderResponse, Error> {
        // Nothing is checked before the call, and failures reach the caller through the returned
        // Result.
        return makeCall(compositeCheckoutService.placeOrderCompositeCheckout(headers, placeOrderRequestBody))
    }
}
