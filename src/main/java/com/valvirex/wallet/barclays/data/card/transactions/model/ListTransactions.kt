/*
 * Wraps the posted transaction list held in a TransactionsResponse's data field.
 */
package com.valvirex.wallet.barclays.data.card.transactions.model

import androidx.annotation.Keep

@Keep
data class ListTransactions(
    val transactions: List<Transaction>
)
