package com.valvirex.velmedex.data.home.buy.checkout.model

/**
 * A shipping address as the app sends it; id stays null for a new address.
 */
data class CheckoutAddressBody(
    val id: String?,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String,
    val default: Boolean = false
)
