/*
 * Carries the pickup person's first and last name and an optional phone.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderPickupInfoResponse(
    val firstName: String,
    val lastName: String,
    val phone: String?,
)
