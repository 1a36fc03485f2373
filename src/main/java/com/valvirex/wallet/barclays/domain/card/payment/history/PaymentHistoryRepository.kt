/*
 * Declares where an account's payment history comes from, returning either the response or a
 * domain Error without throwing.
 */
package com.valvirex.wallet.barclays.domain.card.payment.history

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface PaymentHistoryRepository {
    suspend fun getPaymentHistory(accountId: String): Result<PaymentHistoryResponse, Error>
}
