/*
 * Declares the two PayPal token endpoints: V1 is a GET with no body, V2 a POST carrying a
 * PayPalTokenRequestBody, and each sends whatever header map the data source built.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV1
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalTokenRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PayPalService {

    companion object {
        const val PAY_PAL_API_V1 = "ux/mobile/v1/cart/paypal/token"
        /**
         * Unlike V1, this path does not start with ux/mobile, so it resolves against the Retrofit
         * base URL as a separate route.
         */
        const val PAY_PAL_API_V2 = "paypal_payments/v2/tokens"
    }

    @GET(PAY_PAL_API_V1)
    fun getPayPalTokenV1(@HeaderMap headers: Map<String, String>): Call<PayPalResponseV1>

    @POST(PAY_PAL_API_V2)
    fun getPayPalTokenV2(@Body paypalTokenRequestBody: PayPalTokenRequestBody, @HeaderMap headers: Map<String, String>): Call<PayPalResponseV2>
}
