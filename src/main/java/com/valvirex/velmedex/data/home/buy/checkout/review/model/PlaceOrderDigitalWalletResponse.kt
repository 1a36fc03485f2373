/*
 * Holds just the non-null paymentType of a place-order digital wallet.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderDigitalWalletResponse(
    val paymentType: String
)
