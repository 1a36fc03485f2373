/*
 * Holds an order's credit card, gift card and digital wallet payments as separate lists.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderPayments(
    val creditCard: List<PlaceOrderCreditCard>,
    val giftCard: List<PlaceOrderGiftCard>,
    val digitalWallet: List<PlaceOrderDigitalWallet>
)
