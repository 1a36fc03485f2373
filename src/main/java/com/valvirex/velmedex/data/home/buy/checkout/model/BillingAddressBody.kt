package com.valvirex.velmedex.data.home.buy.checkout.model

/**
 * A billing address as the app sends it: no id and no default flag.
 */
data class BillingAddressBody(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String
)
