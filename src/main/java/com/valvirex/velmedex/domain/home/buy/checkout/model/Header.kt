/*
 * Immutable checkout header in which only brand and payment mode must be supplied.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class Header(

    val brand: String,

    // Defaults to WEB
    val channel: String = "WEB",

    // Defaults to USD
    val currency: String = "USD",

    // Defaults to US
    val market_code: String = "US",

    val payment_mode: String,
)
