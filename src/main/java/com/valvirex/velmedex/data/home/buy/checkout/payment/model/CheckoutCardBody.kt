/*
 * Token-based card details, where expiry, brand and type are optional and default starts as false.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

data class CheckoutCardBody(
    val cardToken: String,
    val temporary: Boolean,
    val lastFourDigits: String,
    val expirationDate: String?,
    val cardBrand: String?,
    val cardType: String?,
    val default: Boolean = false
)
