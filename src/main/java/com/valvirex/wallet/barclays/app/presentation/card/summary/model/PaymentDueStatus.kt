package com.valvirex.wallet.barclays.app.presentation.card.summary.model

import androidx.annotation.Keep

/**
 * Sealed class for [PaymentDueStatus].
 */
@Keep
sealed class PaymentDueStatus(
    val status: Int
)
