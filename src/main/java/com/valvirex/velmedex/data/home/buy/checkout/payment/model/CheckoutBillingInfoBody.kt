/*
 * Pairs a billing address with full card details, and both are required, non-null values.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.model

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressBody

data class CheckoutBillingInfoBody(
    val billingAddress: CheckoutAddressBody,
    val card: CheckoutCardBody
)
