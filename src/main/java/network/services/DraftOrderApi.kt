/*
 * Declares the Retrofit endpoints that create a checkout draft order, one for Afterpay and one for
 * PayPal. Both post to the same draft-order path with headers from the caller and return a
 * CheckoutResponse. Only the serialized body type tells them apart.
 */
package network.services

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain as ApiMarker
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface DraftOrderApi {
    @ApiMarker
    @POST("ux/mobile/v1/checkout/draft-order")
    fun createAfterpayDraftOrder(
        @Body afterpayDraftOrder: AfterpayDraftOrder,
        @HeaderMap headers: Map<String, String>,
    ): Call<CheckoutResponse>

    @ApiMarker
    @POST("ux/mobile/v1/checkout/draft-order")
    fun createPayPalDraftOrder(
        @Body payPalDraftOrder: PayPalDraftOrder,
        @HeaderMap headers: Map<String, String>,
    ): Call<CheckoutResponse>
}
