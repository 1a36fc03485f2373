/*
 * Holds one CheckoutUpdateCardBodyCard under card and adds no other fields.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

data class CheckoutUpdateCardBody(
    val card: CheckoutUpdateCardBodyCard
)
