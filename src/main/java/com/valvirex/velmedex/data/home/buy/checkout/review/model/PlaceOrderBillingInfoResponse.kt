/*
 * Carries the billing first name, last name and zip from a place-order response, none of them
 * nullable.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderBillingInfoResponse(
    val firstName: String,
    val lastName: String,
    val zip: String
)
