/*
 * Carries only a gift card's display code for the place-order response.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderGiftCardResponse(val displayCode: String)
