/*
 * Lists the amount choices for an automatic payment; @Keep stops shrinking from removing them.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import androidx.annotation.Keep

@Keep
enum class SubscriptionPaymentAmount {
    NONE,
    STATEMENT_BALANCE,
    MINIMUM_DUE,
    CUSTOM,
    CUSTOM_ERROR
}
