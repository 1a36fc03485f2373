/*
 * Display details of a payment card. Only cardId is optional, and it defaults to null.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

data class OrderConfirmationCardDetails(
    val cardId: String? = null,
    val lastFour: String,
    val cvvLength: Int,
    val cardType: String,
    val isCardExpired: Boolean,
    val defaultCard: Boolean
)
