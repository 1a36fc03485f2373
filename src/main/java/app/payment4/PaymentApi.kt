/*
 * Declares the Retrofit endpoints for the single sign-on link and the payment options; each method
 * returns an unexecuted Call that the caller must execute or enqueue.
 */
package app.payment4

import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {
    @POST("v1/barclays/sso")
    fun postSso(@Body body: Map<String, SsoBody>): Call<SsoUrlResponse>

    /**
     * accountId is substituted into the matching URL path segment.
     */
    @GET("v1/barclays/accounts/{accountId}/payments/payment-options")
    fun getPaymentOptions(
        @Path("accountId") accountId: String
    ): Call<PaymentOptionsResponse>
}
