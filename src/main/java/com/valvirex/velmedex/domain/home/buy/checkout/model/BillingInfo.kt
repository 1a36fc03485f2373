/*
 * Groups a nonce and a device data string with an Address value.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class BillingInfo(
    val nonce: String,
    val deviceData: String,
    val address: Address
)
