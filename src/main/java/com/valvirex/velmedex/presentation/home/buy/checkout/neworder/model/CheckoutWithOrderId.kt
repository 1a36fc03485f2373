/*
 * Pairs a checkout with the ID of the order it produced.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout

data class CheckoutWithOrderId(
    val checkout: Checkout,
    val orderId: String
)
