/*
 * Wraps the payment-history repository call in a cold Flow that emits one Result each time it is
 * collected. The repository call and the exception handling run on the injected dispatcher,
 * defaulting to IO. Any thrown exception becomes a Failure rather than reaching the collector.
 */
package com.valvirex.wallet.barclays.domain.card.payment.history

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.history.model.PaymentHistoryResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentHistoryUseCase(
    private val paymentHistoryRepository: PaymentHistoryRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getPaymentHistory(accountId: String): Flow<Result<PaymentHistoryResponse, Error>> =
        flow {
            // A Success is rebuilt around the same value, and a Failure passes through unchanged.
            // The catch below only handles thrown exceptions, using -1 as the code and turning a
            // null message into the text "null".
            when (val result = paymentHistoryRepository.getPaymentHistory(accountId)) {
                is Success -> emit(Success(result.value))
                is Failure -> emit(result)
            }
        }.catch { e ->
            emit(Failure(Error.Unknown(e.message.toString(), -1, e)))
        }.flowOn(dispatcher)
            .conflate()
}
