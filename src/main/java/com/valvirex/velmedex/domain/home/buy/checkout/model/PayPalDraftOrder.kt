/*
 * Pairs an order identifier with the billing and shipping details.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class PayPalDraftOrder(
    val orderIdentifier: String,
    val billingInfo: BillingInfo,
    val shippingInfo: ShippingInfo
)
