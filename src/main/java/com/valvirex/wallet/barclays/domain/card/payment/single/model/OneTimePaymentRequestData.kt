/*
 * Gathers the fields of a one-time payment request: amount, option type, authorization text,
 * account, date and submission time.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep

/**
 * sessionLoginTime defaults to null, so callers may omit it.
 */
@Keep
data class OneTimePaymentRequestData(
    val amount: MakePaymentBodyRequestAmount,
    val amountOptionType: String,
    val authorizationText: String,
    val bankAccountId: String,
    val paymentDate: String,
    val actionSubmittedTime: String,
    val sessionLoginTime: String? = null

)
