/*
 * Request body for adding a payment method: an optional id plus the card details.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.model

data class AddPaymentMethodRequestBody(
    val id: String? = null,
    val paymentObject: PaymentCardInfo
)
