/*
 * Retrofit endpoints that read an account's payment options and request an SSO URL. Both return a
 * Call, so the caller decides when to run it, and each Call can run only once.
 */
package com.valvirex.wallet.barclays.framework.card.payment.options

import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentOptionsService {

  /**
   * The map is serialized as a JSON object whose keys become top-level fields.
   */
  @POST(SSO_PAYMENT_OPTIONS_API)
  fun getSsoUrl(@Body body: Map<String, SsoBody>): Call<SsoUrlResponse>

  @GET(PAYMENT_OPTIONS_API)
  fun getPaymentOptions(@Path(ACCOUNT_ID) accountId: String): Call<PaymentOptionsResponse>
}

private const val PAYMENT_OPTIONS_API =
  "v1/barclays/accounts/{accountId}/payments/payment-options"

private const val SSO_PAYMENT_OPTIONS_API = "v1/barclays/sso"

private const val ACCOUNT_ID = "accountId"
