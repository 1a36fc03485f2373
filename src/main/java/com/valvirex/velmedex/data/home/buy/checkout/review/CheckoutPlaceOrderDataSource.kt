package com.valvirex.velmedex.data.home.buy.checkout.review

import com.valvirex.velmedex.data.home.buy.checkout.review.model.CheckoutPlaceOrderResponse
import app.result.AuthError
import app.result.Result2

interface CheckoutPlaceOrderDataSource {

    /**
     * Synchronous call that returns its result directly. The repository wraps it in a flow.
     * Synthetic orders default to off.
     */
    fun placeOrder(
        cvv: String?,
        orderDeviceId: String?,
        microserviceHeader: String?,
        isSyntheticOrder: Boolean = false
    ): Result2<CheckoutPlaceOrderResponse, AuthError>
}
