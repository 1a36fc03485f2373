/*
 * Retrofit endpoint that loads an account's payment history, with the account ID filling the path
 * placeholder; it returns the full Response so callers can check the status before reading the
 * body.
 */
package com.valvirex.wallet.barclays.framework.card.payment.history

import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentHistoryService {

  @GET(GET_PAYMENT_HISTORY_API)
  suspend fun getPaymentHistory(
    @Path(ACCOUNT_ID) accountId: String,
  ): Response<PaymentHistoryResponse>
}

private const val GET_PAYMENT_HISTORY_API = "v1/barclays/accounts/{accountId}/payments"

private const val ACCOUNT_ID = "accountId"
