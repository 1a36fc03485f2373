/*
 * Holds a token with its type and expiry, a session id and a redirect checkout URL.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class PaymentInitializationResponse(
    val token: String,
    val session_id: String,
    val token_type: String,
    val expires: String,
    val redirect_checkout_url: String
)
