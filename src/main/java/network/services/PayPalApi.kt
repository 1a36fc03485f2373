/*
 * Declares the Retrofit endpoints for getting a PayPal token. One is a POST that creates a V2
 * token from a request body. The other is a GET that fetches a V1 token using only headers.
 */
package network.services

import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV1
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalTokenRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PayPalApi {
    /**
     * Unlike the V1 endpoint, this path has no ux/mobile prefix.
     */
    @POST("paypal_payments/v2/tokens")
    fun createPayPalToken(
            @Body paypalTokenRequestBody: PayPalTokenRequestBody,
            @HeaderMap headers: Map<String, String>,
    ): Call<PayPalResponseV2>

    @GET("ux/mobile/v1/cart/paypal/token")
    fun fetchPayPalTokenV1(
        @HeaderMap headers: Map<String, String>,
    ): Call<PayPalResponseV1>
}
