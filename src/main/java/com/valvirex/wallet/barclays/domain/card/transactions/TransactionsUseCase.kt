/*
 * Wraps the two repository calls as cold flows that each emit a single Result, run the repository
 * call on the injected dispatcher (IO by default), and turn any thrown exception into a Failure
 * instead of letting it propagate. Collectors receive either the repository's own Failure
 * unchanged or a new Success holding its list.
 */
package com.valvirex.wallet.barclays.domain.card.transactions

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TransactionsUseCase(
    private val transactionsRepository: TransactionsRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getPendingTransactions(accountId: String): Flow<Result<List<TransactionItemUiModel>, Error>> =
        flow {
            when (val result = transactionsRepository.getAuthTransactions(accountId)) {
                is Success -> emit(Success(value = result.value))
                is Failure -> emit(result)
            }
        }.catch {
            // A throwable with no message yields the text "null" through toString, and the
            // throwable itself is kept inside the error.
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(dispatcher).conflate()


    fun getPostedTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String? = null,
    ): Flow<Result<List<TransactionItemUiModel>, Error>> =
        flow {
            when (val result =
                transactionsRepository.getPostedTransactions(accountId, fromDate, toDate, keyword)) {
                is Success -> emit(Success(value = result.value))
                is Failure -> emit(result)
            }
        }.catch {
            // This uses the same mapping as the pending flow, so both flows report thrown
            // exceptions the same way.
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(dispatcher).conflate()
}
