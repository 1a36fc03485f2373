/*
 * Holds the token from the V1 PayPal call, which may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.paypal.model

data class PayPalResponseV1(
    val token: String?
)
