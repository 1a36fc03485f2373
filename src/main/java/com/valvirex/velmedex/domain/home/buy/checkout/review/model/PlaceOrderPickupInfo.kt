/*
 * Holds the pickup person's first and last name, with an optional phone.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderPickupInfo(
    val firstName: String,
    val lastName: String,
    val phone: String?
)
