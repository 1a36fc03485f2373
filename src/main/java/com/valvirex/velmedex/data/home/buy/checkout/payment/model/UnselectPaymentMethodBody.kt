/*
 * A request body whose removePaymentMethod flag defaults to true.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

data class UnselectPaymentMethodBody(
    val removePaymentMethod: Boolean = true
)
