/*
 * Declares the ways a review screen can submit an order: directly, or through a PayPal, Afterpay
 * or Klarna flow.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.DigitalWalletRequest

interface PlaceOrder {
    fun executePayPalOrder()
    fun executeAfterpayOrder()
    fun executeKlarnaOrder()
    fun placeOrder(cvv: String? = null, digitalWalletRequest: DigitalWalletRequest?= null)
}
