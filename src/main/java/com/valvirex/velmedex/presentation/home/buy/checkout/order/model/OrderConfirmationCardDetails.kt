/*
 * Immutable card summary in which only cardId may be omitted, defaulting to null.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order.model

data class OrderConfirmationCardDetails(
    val cardId: String? = null,
    val lastFour: String,
    val cvvLength: Int,
    val cardType: String,
    val isCardExpired: Boolean
)
