/*
 * Carries a store's postal address, with every field required and non-null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class StoreAddressInfoResponse(
    val addressLine1: String,
    val state: String,
    val city: String,
    val country: String,
    val postalCode: String,
)
