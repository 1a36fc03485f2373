/*
 * Wraps one payment type string; as a data class it compares by value and supports copy.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderDigitalWallet(
    val paymentType: String
)
