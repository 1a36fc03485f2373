/*
 * Immutable checkout payment card; brand, type and default flag may be omitted, falling back to
 * null, null and false.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class CheckoutCard(
    val cardToken: String,
    val temporary: Boolean,
    val lastFourDigits: String,
    val expirationDate: String?,
    val cardBrand: String? = null,
    val cardType: String? = null,
    val default: Boolean = false
)
