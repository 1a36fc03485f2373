/*
 * Retrofit endpoint that posts a OneTimePaymentRequest for the account in the path and returns an
 * unexecuted Call.
 */
package com.valvirex.wallet.barclays.framework.card.payment.single

import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OneTimePaymentService {
  @POST(ONE_TIME_PAYMENT_API)
  fun makeOneTimePayment(
    @Path(ACCOUNT_ID) accountId: String,
    @Body body: OneTimePaymentRequest,
  ): Call<OneTimePaymentResponse>
}

/**
 * The leading slash makes Retrofit resolve this path from the host root and drop any path in the
 * base URL.
 */
private const val ONE_TIME_PAYMENT_API = "/ux/mobile/v1/barclays/accounts/{accountId}/payments"

private const val ACCOUNT_ID = "accountId"
