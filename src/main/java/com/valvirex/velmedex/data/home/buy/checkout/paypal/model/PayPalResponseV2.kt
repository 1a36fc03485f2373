/*
 * Holds the V2 PayPal access token, its type and its expiry value.
 */
package com.valvirex.velmedex.data.home.buy.checkout.paypal.model

data class PayPalResponseV2(
    val access_token: String,
    val token_type: String,
    val expires_in: Int
)
