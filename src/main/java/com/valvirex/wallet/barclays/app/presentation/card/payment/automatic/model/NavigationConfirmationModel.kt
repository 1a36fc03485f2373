/*
 * Carries the bank account nickname, amount and payment due as optional text, plus a required
 * account id.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class NavigationConfirmationModel(
    val bankAccountNick: String?,
    val amount: String?,
    val paymentDue: String?,
    val accountId: String
)
