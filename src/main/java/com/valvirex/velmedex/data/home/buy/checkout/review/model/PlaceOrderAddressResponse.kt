/*
 * Carries one address from a place-order response; only address2 may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderAddressResponse(
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val country: String,
    val zip: String
)
