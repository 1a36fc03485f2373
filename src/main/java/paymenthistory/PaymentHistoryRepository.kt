/*
 * Declares how payment history for one account is fetched, returning either a response or an
 * error.
 */
package paymenthistory

import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.result.Result2

interface PaymentHistoryRepository {
    suspend fun fetchPaymentHistory(accountId: String): Result2<PaymentHistoryResponse, Error>
}
