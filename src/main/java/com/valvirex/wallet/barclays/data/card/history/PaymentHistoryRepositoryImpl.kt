/*
 * Fetches an account's payment history from the service and wraps it in a Result. A present
 * response body becomes Success, while a missing body, or an IO or runtime exception while making
 * the request or reading it, becomes Failure with an Unknown error.
 */
package com.valvirex.wallet.barclays.data.card.history

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.history.PaymentHistoryRepository
import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.card.payment.history.PaymentHistoryService
import java.io.IOException

internal class PaymentHistoryRepositoryImpl(
    private val paymentHistoryService: PaymentHistoryService,
) : PaymentHistoryRepository {
    override suspend fun getPaymentHistory(accountId: String): Result<PaymentHistoryResponse, Error> {
        return try {
            val response = paymentHistoryService.getPaymentHistory(accountId)
            val result = response.body()
            // A null body yields Unknown with no cause, so callers cannot tell it apart by cause
            // from other bodiless failures.
            if (result != null) {
                Success(result)
            } else {
                Failure(Error.Unknown())
            }
        } catch (e: IOException) {
            Failure(Error.Unknown(throwable = e))
        } catch (e: RuntimeException) {
            Failure(Error.Unknown(throwable = e))
        }
    }
}
