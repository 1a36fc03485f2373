/*
 * Top-level authorization response; its non-null data field carries the authorization list.
 */
package com.valvirex.wallet.barclays.data.card.transactions.model

import androidx.annotation.Keep

@Keep
data class AuthTransactionsResponse(
    val data: AuthTransactionData
)
