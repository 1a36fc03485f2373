/*
 * Defines the data source contract for a card account's transactions: pending ones by account id,
 * and posted ones between two date strings with an optional keyword.
 */
package com.valvirex.wallet.barclays.domain.card.transactions

import app.result.Result
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface TransactionsRepository {

    suspend fun getAuthTransactions(accountId: String): Result<List<TransactionItemUiModel>, Error>

    /**
     * keyword defaults to null, so callers may leave it out.
     */
    suspend fun getPostedTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String? = null
    ): Result<List<TransactionItemUiModel>, Error>
}
