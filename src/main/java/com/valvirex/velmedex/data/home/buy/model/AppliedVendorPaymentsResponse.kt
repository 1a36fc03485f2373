/*
 * Links a vendor string to a billing address that reuses the checkout address model.
 */
package com.valvirex.velmedex.data.home.buy.model

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressResponse

data class AppliedVendorPaymentsResponse(
    val vendor: String,
    val billingAddress: CheckoutAddressResponse
)
