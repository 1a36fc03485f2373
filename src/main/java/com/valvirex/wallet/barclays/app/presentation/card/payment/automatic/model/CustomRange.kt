/*
 * Pairs an integer minimum and maximum; @Keep protects it from code shrinking.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class CustomRange(
    val minimum: Int,
    val maximum: Int,
)
