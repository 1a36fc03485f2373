/*
 * Identifies a card by id plus CVV, and both are non-null strings.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

data class CheckoutCardIdBody(
    val id: String,
    val cvv: String
)
