/*
 * Turns the transaction repository's suspend calls into cold Flows that each emit one Result2 per
 * collection, for either pending or posted transactions. Each flow runs the repository call on the
 * injected dispatcher, which is Dispatchers.IO by default. Any exception thrown while producing
 * the value becomes a Failure with Error.Unknown and code -1, so collectors get a result instead
 * of an exception. conflate lets a slow collector skip to the newest value.
 */
package app.transactions

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

public class TransactionsUseCase(
    private val transactionsRepository: TransactionsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    public fun getPendingTransactions(
        accountId: String
    ): Flow<Result2<List<TransactionUiModel.TransactionItemUiModel>, Error>> {
        return flow {
                val transactionsList = transactionsRepository.getPendingTransactions(accountId)
                // Success is wrapped again around the same list and Failure is emitted unchanged,
                // so both branches emit exactly one value.
                when (transactionsList) {
                    is Success -> emit(Success(transactionsList.value))
                    is Failure -> emit(transactionsList)
                }
            }.catch { e ->
                emit(Failure(Error.Unknown(e.message.toString(), -1, e)))
            }.flowOn(dispatcher).conflate()
    }

    public fun getPostedTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String? = null
    ): Flow<Result2<List<TransactionUiModel.TransactionItemUiModel>, Error>> {
        // In the catch below, a null exception message becomes the text "null" through toString.
        return flow {
                // Named arguments keep the two date strings from being swapped, and keyword stays
                // null when the caller omits it.
                val transactionsList = transactionsRepository.getTransactions(
                    accountId = accountId,
                    fromDate = fromDate,
                    toDate = toDate,
                    keyword = keyword
                )
                when (transactionsList) {
                    is Success -> emit(Success(transactionsList.value))
                    is Failure -> emit(transactionsList)
                }
            }.catch { e ->
                emit(Failure(Error.Unknown(e.message.toString(), -1, e)))
            }.flowOn(dispatcher).conflate()
    }
}
