/*
 * Turns the repository's one-shot payment history fetch into a flow that emits one result. Thrown
 * exceptions are converted into an unknown-error failure rather than escaping to the collector.
 */
package paymenthistory

import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.result.Failure
import app.result.Result2
import app.result.Success

class PaymentHistoryUseCase(
    private val paymentHistoryRepository: PaymentHistoryRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    // Using a synchronous function that returns a Flow
    fun getPaymentHistory(accountId: String): Flow<Result2<PaymentHistoryResponse, Error>> {
        // The flow is cold, so each collector triggers its own fetch. flowOn runs this block and
        // the catch below on the given dispatcher, which is IO by default.
        return flow {
            val result = paymentHistoryRepository.fetchPaymentHistory(accountId)
            // A Success is rebuilt around the same value, while a Failure is emitted unchanged. An
            // exception becomes a Failure with code -1, and a null message becomes the text
            // "null".
            when (result) {
                is Success -> emit(Success(result.value))
                is Failure -> emit(result)
            }
        }.catch { e ->
            emit(Failure(Error.Unknown(e.message.toString(), -1, e)))
        }.flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
