/*
 * Holds PayPal payment data for Gson under snake_case keys; token, order identifier, device data
 * and billing address are required, while card brand and type may be left out.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositePaypal(
    @SerializedName("payment_token")
    val paymentToken: String,
    @SerializedName("order_identifier")
    val orderIdentifier: String,
    @SerializedName("device_data")
    val deviceData: String,
    @SerializedName("card_brand")
    val cardBrand: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("billing_address")
    val billingAddress: CompositeBillingAddress
)
