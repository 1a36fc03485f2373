/*
 * Declares the Retrofit GET endpoint for standard checkout, with its query flag fixed in the
 * relative path; every header-map entry is sent as a request header.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

private const val CHECKOUT_API = "ux/mobile/v1/checkout?removeVendorInfo=true"

interface CheckoutService {

    @ProtectedDomain
    @GET(CHECKOUT_API)
    fun getCheckout(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Call<CheckoutResponse>
}
