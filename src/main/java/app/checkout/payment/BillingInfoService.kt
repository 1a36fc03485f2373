/*
 * Declares the Retrofit endpoints for checkout billing. All three methods POST to one path and
 * differ only in their body type, so the payload shape alone separates card id, full info and
 * expiration updates. Each method carries the Marker annotation and a caller-supplied header map,
 * and returns a Call that has not run yet.
 */
package app.checkout.payment

import com.valvirex.velmedex.framework.network.utils.ProtectedDomain as Marker
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface BillingInfoService {

    /**
     * An empty header map adds no headers to the request.
     */
    @POST("ux/mobile/v1/checkout/billing-info")
    @Marker
    fun postBillingCardId(
        @Body cardIdBody: CheckoutBillingCardIdBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>

    @POST("ux/mobile/v1/checkout/billing-info")
    @Marker
    fun postCardExpirationUpdate(
        @Body checkoutUpdateCardBody: CheckoutUpdateCardBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>

    @POST("ux/mobile/v1/checkout/billing-info")
    @Marker
    fun postBillingInfo(
        @Body billingInfo: CheckoutBillingInfoBody,
        @HeaderMap headers: Map<String, String>
    ): Call<CheckoutResponse>
}
