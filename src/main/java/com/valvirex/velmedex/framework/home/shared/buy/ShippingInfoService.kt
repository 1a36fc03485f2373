/*
 * Declares the POST that submits a CheckoutShippingInfoBody and returns a CheckoutResponse, the
 * same response type the draft-order calls use.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

private const val SHIPPING_INFO_API = "ux/mobile/v1/checkout/shipping-info"

interface ShippingInfoService {

    @ProtectedDomain
    @POST(SHIPPING_INFO_API)
    fun sendShippingInfo(@Body checkoutShippingInfoBody: CheckoutShippingInfoBody,
                         @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CheckoutResponse>
}
