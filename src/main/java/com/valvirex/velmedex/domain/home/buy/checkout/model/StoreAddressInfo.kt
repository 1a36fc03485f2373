/*
 * Holds a store's street line, city, state, country and postal code as strings.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class StoreAddressInfo(
    val addressLine1: String,
    val state: String,
    val city: String,
    val country: String,
    val postalCode: String
)
