/*
 * Pairs one stored payment's type label and id with its card details.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.model

data class PaymentMethod(
    val type: String = "",
    val paymentObject: PaymentObject,
    val id: String

)
