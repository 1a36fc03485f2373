/*
 * Wraps a single card token string as a typed vault value.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.model

data class CreditCardVaultEntry(
    val cardToken: String,
)
