/*
 * Pairs a bank's name with a flag saying whether it is valid.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class BankDetails(
    val bankName: String,
    val isValidBank: Boolean
)
