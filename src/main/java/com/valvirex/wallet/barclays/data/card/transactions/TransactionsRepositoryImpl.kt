/*
 * Domain TransactionsRepository backed by a TransactionDataSource; it passes the account id, date
 * range and keyword straight through and returns that Result unchanged.
 */
package com.valvirex.wallet.barclays.data.card.transactions

import app.result.Result
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.domain.card.transactions.TransactionsRepository
import com.valvirex.wallet.barclays.domain.utils.error.Error

class TransactionsRepositoryImpl(
    private val transactionDataSource: TransactionDataSource
) : TransactionsRepository {

    override suspend fun getAuthTransactions(accountId: String): Result<List<TransactionItemUiModel>, Error> {
        return transactionDataSource.getAuthTransactions(accountId)
    }

    override suspend fun getPostedTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String?
    ): Result<List<TransactionItemUiModel>, Error> {
        // keyword is forwarded exactly as received, so a null here reaches the data source as an
        // explicit null rather than through that interface's default.
        return transactionDataSource.getPostedTransactions(accountId, fromDate, toDate, keyword)
    }

}
