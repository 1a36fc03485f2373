/*
 * Implements TransactionsRepository by passing each call straight to the data source with no
 * caching or mapping, so list contents and errors reach callers unchanged.
 */
package barclays.transactions2

import app.result.Result2
import app.transactions.TransactionsRepository
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error

class TransactionRepositoryImpl(private val transactionDataSource: TransactionDataSource) : TransactionsRepository{

    /**
     * Pending transactions come from fetchTransactions, which takes only the account, so nothing
     * here separates pending items from others.
     */
    override suspend fun getPendingTransactions(accountId: String): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error> {
      return  transactionDataSource.fetchTransactions(accountId)

    }
    override suspend fun getTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String?
    ): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error> {
       // Arguments keep their order, and a null keyword is forwarded as is.
       return transactionDataSource.searchTransactions(accountId,fromDate,toDate,keyword)

    }
}
