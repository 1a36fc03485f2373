/*
 * Holds one CheckoutCardIdBody under the card property and adds no other fields.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

data class CheckoutBillingCardIdBody(
    val card: CheckoutCardIdBody
)
