/*
 * Loads an account's payment history through PaymentHistoryService and wraps it in a Result2: a
 * Success holding the unwrapped response, or a Failure holding Error.Unknown.
 */
package app.payment.history

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException
import paymentapi.PaymentHistoryService
import paymenthistory.PaymentHistoryRepository

class PaymentHistoryRepositoryImpl(
    private val paymentHistoryService: PaymentHistoryService
) : PaymentHistoryRepository {

    /**
     * The fetchPaymentHistory call and the unwrapping below are both guarded by the try.
     */
    override suspend fun getPaymentHistory(accountId: String): Result2<PaymentHistoryResponse, Error> {
        return try {
            val response = paymentHistoryService.fetchPaymentHistory(accountId)
            // The return inside let exits the whole function, so the Failure below is reached only
            // when response.a() yields null.
            response.a()?.let { paymentHistoryResponse ->
               return Success(paymentHistoryResponse)
            }

            return Failure(Error.Unknown())
        } catch (e: IOException) {
            Failure(Error.Unknown(cause = e))
        } catch (e: RuntimeException) {
            Failure(Error.Unknown(cause = e))
        }
    }
}
