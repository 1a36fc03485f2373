/*
 * Declares two Retrofit endpoints relative to the client's base URL. A POST sends the SSO request
 * map as the body and returns an SsoUrlResponse, and a GET returns one account's subscription
 * options.
 */
package sso.subscription

import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionOptionsService {

    @POST("v1/barclays/sso")
    fun postSsoRequest(@Body body: Map<String, SsoBody>): Call<SsoUrlResponse>

    /**
     * accountId fills the {accountId} segment, and Retrofit URL-encodes it by default.
     */
    @GET("v1/barclays/accounts/{accountId}/payments/subscriptions/options")
    fun getSubscriptionOptions(@Path ("accountId") accountId: String): Call<SubscriptionOptionsResponse>
}
