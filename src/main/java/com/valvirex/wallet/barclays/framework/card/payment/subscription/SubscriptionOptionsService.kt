/*
 * Retrofit endpoints that fetch an account's automatic payment subscription options and request an
 * SSO URL. Both return a Call and leave running it to SubscriptionOptionsDataSourceImpl.
 */
package com.valvirex.wallet.barclays.framework.card.payment.subscription

import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionOptionsService {

  /**
   * Posts to the same SSO path as PaymentOptionsService, so both flows get their URL from one
   * endpoint.
   */
  @POST(SSO_PAYMENT_OPTIONS_API)
  fun getSsoUrl(@Body body: Map<String, SsoBody>): Call<SsoUrlResponse>

  @GET(AUTOMATIC_PAYMENT_API)
  fun getSubscriptionOptions(
    @Path(ACCOUNT_ID) accountId: String,
  ): Call<SubscriptionOptionsResponse>
}

private const val AUTOMATIC_PAYMENT_API =
  "v1/barclays/accounts/{accountId}/payments/subscriptions/options"

private const val SSO_PAYMENT_OPTIONS_API = "v1/barclays/sso"

private const val ACCOUNT_ID = "accountId"
