/*
 * Lists the quick actions offered on the card summary screen, each carrying its display label as a
 * fixed string literal.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.model

import androidx.annotation.Keep

/**
 * Enum class for [QuickBarOption].
 */
@Keep
enum class QuickBarOption(val text: String) {
    /**
     * Quick actions.
     */
    AUTO_PAY("AutoPay"),
    PAYMENT_HISTORY("Payment History"),
    EDIT_PAYMENT_METHOD("Edit Payment Methods"),
    ADD_PAYMENT_METHOD("Add Payment Methods")
}
