/*
 * Holds a place-order card's displayCode and creditCardType, both as non-null strings.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderCreditCardResponse(
    val displayCode: String,
    val creditCardType: String
)
