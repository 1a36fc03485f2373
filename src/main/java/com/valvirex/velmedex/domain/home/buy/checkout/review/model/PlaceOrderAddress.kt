/*
 * Holds an order address; only address2 may be null, for an optional second line.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderAddress(
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val country: String,
    val zip: String
)
