/*
 * Holds the display code of a gift card used on the order.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderGiftCard(
    val displayCode: String
)
