/*
 * Lists the three payment choices: minimum due, statement balance, or a custom amount.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
enum class PaymentOptions {
    MINIMUM_DUE,
    STATEMENT_BALANCE,
    CUSTOM
}
