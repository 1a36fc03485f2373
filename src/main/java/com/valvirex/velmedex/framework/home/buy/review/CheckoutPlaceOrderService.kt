/*
 * Retrofit interface that POSTs the order body to a relative orders path and adds the caller's
 * header map to the request. The response body type is declared nullable.
 */
package com.valvirex.velmedex.framework.home.buy.review

import com.valvirex.velmedex.data.home.buy.checkout.review.model.CheckoutPlaceOrderResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrderBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CheckoutPlaceOrderService {
    @ProtectedDomain
    @POST(PLACE_ORDERS_API)
    fun placeOrder(
        @Body body: CheckoutPlaceOrderBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutPlaceOrderResponse>

}

/**
 * There is no leading slash, so Retrofit resolves this path against the base URL, including any
 * path the base URL has.
 */
private const val PLACE_ORDERS_API = "ux/mobile/v2/orders"
