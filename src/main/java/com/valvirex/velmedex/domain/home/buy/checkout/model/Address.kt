package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * An address of the bag and of checkout (shipping or billing); id is null for a new address.
 */
data class Address(
    val id: String? = null,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val country: String = CheckoutAddress.DEFAULT_COUNTRY,
    val zip: String,
    val phone: String?
)
