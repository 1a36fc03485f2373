/*
 * Declares the Retrofit endpoints that post shipping information during checkout. Both post to the
 * same path with headers from the caller and return a CheckoutResponse. They differ only in the
 * body type, which is either the standard shipping body or the UPS-specific one.
 */
package network.services

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.model.ups.ShippingInfoUPSBody
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain as ApiMarker
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CheckoutShippingInfoApi {
    /**
     * Retrofit only builds the Call here; the caller decides when to execute it.
     */
    @ApiMarker
    @POST("ux/mobile/v1/checkout/shipping-info")
    fun postShippingInfo(
        @Body checkoutShippingInfoBody: CheckoutShippingInfoBody,
        @HeaderMap headers: Map<String, String>,
    ): Call<CheckoutResponse>

    @ApiMarker
    @POST("ux/mobile/v1/checkout/shipping-info")
    fun postUpsShippingInfo(
        @Body checkoutShippingInfoBody: ShippingInfoUPSBody,
        @HeaderMap headers: Map<String, String>,
    ): Call<CheckoutResponse>
}
