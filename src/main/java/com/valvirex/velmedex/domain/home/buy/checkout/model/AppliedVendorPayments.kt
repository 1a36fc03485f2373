/*
 * Ties a vendor string to the CheckoutAddress used as its billing address.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class AppliedVendorPayments(
    val vendor: String,
    val billingAddress: CheckoutAddress
)
