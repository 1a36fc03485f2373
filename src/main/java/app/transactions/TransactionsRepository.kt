/*
 * Declares the contract for loading card transactions as UI items wrapped in Result2: posted ones
 * by account, date range and optional keyword, and pending ones by account.
 */
package app.transactions

import app.result.Result2
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface TransactionsRepository {
    suspend fun getTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String?
    ): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error>

    suspend fun getPendingTransactions(
        accountId: String
    ): Result2<List<TransactionUiModel.TransactionItemUiModel>, Error>
}
