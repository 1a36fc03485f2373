/*
 * Groups a placed order's payments into separate credit card, gift card and digital wallet lists.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderPaymentsResponse(
    val creditCard: List<PlaceOrderCreditCardResponse>,
    val giftCard: List<PlaceOrderGiftCardResponse>,
    val digitalWallet: List<PlaceOrderDigitalWalletResponse>,
)
