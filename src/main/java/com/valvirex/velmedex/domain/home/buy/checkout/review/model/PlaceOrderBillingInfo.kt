/*
 * Carries the billing holder's first and last name and zip code.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderBillingInfo(
    val firstName: String,
    val lastName: String,
    val zip: String
)
