package com.valvirex.velmedex.data.home.buy.checkout.model

/**
 * A checkout address as the server returns it; id and address2 may be absent.
 */
data class CheckoutAddressResponse(
    val id: String?,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val country: String,
    val zip: String,
    val phone: String,
    val selected: Boolean,
    val default: Boolean
)
