/*
 * Request body for placing an order; cvv and orderDeviceId are nullable.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class CheckoutPlaceOrderBody(
    val cvv: String?,
    val orderDeviceId: String?
)
