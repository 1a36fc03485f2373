/*
 * Groups card number, expiration date and CVV strings; @Keep preserves it from code shrinking.
 */
package com.valvirex.velmedex.presentation.home.buy.common.model.payment

import androidx.annotation.Keep

@Keep
data class BillingInfoParameters(
    val cardNumber: String = "",
    val expirationDate: String = "",
    val cvv: String = ""
)
