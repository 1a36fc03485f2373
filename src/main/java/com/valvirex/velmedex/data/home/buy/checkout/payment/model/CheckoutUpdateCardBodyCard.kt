/*
 * Holds the same id and CVV as CheckoutCardIdBody plus a required expirationDate string.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

data class CheckoutUpdateCardBodyCard(
    val id: String,
    val cvv: String,
    val expirationDate: String
)
