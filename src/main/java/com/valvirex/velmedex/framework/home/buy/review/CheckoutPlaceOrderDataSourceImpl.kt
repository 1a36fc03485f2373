/*
 * Places a checkout order by building the Retrofit call from the service and handing it to the
 * inherited makeCall. makeCall returns a Result holding either the order response or an Error.
 */
package com.valvirex.velmedex.framework.home.buy.review

import com.valvirex.velmedex.data.home.buy.checkout.review.CheckoutPlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.review.model.CheckoutPlaceOrderResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CheckoutPlaceOrderDataSourceImpl(
    private val checkoutPlaceOrderService: CheckoutPlaceOrderService
) : ErrorHandlerDataSource(),
    CheckoutPlaceOrderDataSource {

    override fun placeOrder(
        headers: Map<String, String>,
        checkoutPlaceOrderBody: CheckoutPlaceOrderBody
    ): Result<CheckoutPlaceOrderResponse, Error> {
        // The service takes the body before the headers, so the arguments are swapped relative to
        // this method's own parameter order.
        return makeCall(checkoutPlaceOrderService.placeOrder(checkoutPlaceOrderBody, headers))
    }
}
