/*
 * Lists the payment amount choices, from none through balances to custom entries.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import androidx.annotation.Keep

@Keep
enum class PaymentAmount {
    NONE, CURRENT_BALANCE, STATEMENT_BALANCE, MINIMUM_DUE, CUSTOM, CUSTOM_ERROR
}
