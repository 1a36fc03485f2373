/*
 * Bundles a card's identity, balances, credit figures and payment dates into one value;
 * lastPaymentReceived and paymentDue may be null.
 */
package com.valvirex.wallet.barclays.domain.card.model

import androidx.annotation.Keep

@Keep
data class BarclaysCardState(
    val id: String,
    val number: String,
    val name: String,
    val availableCredit: Double,
    val currentBalance: Double,
    val lastPaymentReceived: String?,
    val statementBalance: Double,
    val paymentDue: String?,
    val branCardIconResourceId: Int,
    val accountId: String,
    val typeCard: String,
    val brand: String
)
