/*
 * Holds a credit card's display code and its type, both as plain strings.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderCreditCard(
    val displayCode: String,
    val creditCardType: String
)
