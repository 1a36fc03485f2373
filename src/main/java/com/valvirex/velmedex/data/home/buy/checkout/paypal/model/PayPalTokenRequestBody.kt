/*
 * Groups the brand, market and token type for a PayPal token request.
 */
package com.valvirex.velmedex.data.home.buy.checkout.paypal.model

data class PayPalTokenRequestBody(
    val brand: String,
    val market: String,
    val token_type: String,
)
