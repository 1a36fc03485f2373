/*
 * Pairs a payment token with its billing address, which is nested as its own object in the JSON.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeKlarna(
    @SerializedName("payment_token") val paymentToken: String,
    @SerializedName("billing_address") val billingAddress: CompositeBillingAddress
)
