/*
 * Abstracts where transaction lists come from: one call lists an account's transactions, the other
 * filters by a date range and an optional keyword, both returning the list or an Error.
 */
package barclays.transactions2

import app.result.Result2
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface TransactionDataSource {
    suspend fun fetchTransactions(
        accountId: String
    ): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error>

    suspend fun searchTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String?
    ): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error>
}
