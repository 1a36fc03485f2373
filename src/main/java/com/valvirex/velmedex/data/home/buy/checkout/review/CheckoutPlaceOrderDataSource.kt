package com.valvirex.velmedex.data.home.buy.checkout.review

import app.result.Result
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.buy.checkout.review.model.CheckoutPlaceOrderResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody

interface CheckoutPlaceOrderDataSource {

    /**
     * Synchronous call that returns its result directly. The repository wraps it in a flow.
     */
    fun placeOrder(
        headers: Map<String, String>,
        checkoutPlaceOrderBody: CheckoutPlaceOrderBody
    ): Result<CheckoutPlaceOrderResponse, Error>
}
