/*
 * Suspend contract that fetches an account's authorized and posted transactions as UI item models,
 * each wrapped in a Result with an Error on failure.
 */
package com.valvirex.wallet.barclays.data.card.transactions

import app.result.Result
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface TransactionDataSource {

    suspend fun getAuthTransactions(
        accountId: String
    ): Result<List<TransactionItemUiModel>, Error>

    /**
     * Posted transactions are limited to a from/to date range, and keyword defaults to null.
     */
    suspend fun getPostedTransactions(
        accountId: String,
        fromDate: String,
        toDate: String,
        keyword: String? = null
    ): Result<List<TransactionItemUiModel>, Error>

}
