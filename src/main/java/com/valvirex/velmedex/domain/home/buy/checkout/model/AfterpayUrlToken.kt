/*
 * Pairs a redirect URL with an expiry value, both kept as unparsed strings.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class AfterpayUrlToken(
    val expires: String,
    val redirectUrl: String
)
