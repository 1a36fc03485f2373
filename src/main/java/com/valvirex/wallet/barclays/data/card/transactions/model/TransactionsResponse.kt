/*
 * Top-level posted-transactions response, so the list is reached as data.transactions.
 */
package com.valvirex.wallet.barclays.data.card.transactions.model

import androidx.annotation.Keep

@Keep
data class TransactionsResponse(
    val data: ListTransactions
)
