/*
 * Wraps the authorizations list found under an authorization response's data field.
 */
package com.valvirex.wallet.barclays.data.card.transactions.model

import androidx.annotation.Keep

@Keep
data class AuthTransactionData(
    val authorizations: List<Authorization>
)
