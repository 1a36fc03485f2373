package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * Address of a UPS access point chosen as the shipping destination.
 */
data class AddressUPS(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String
)
