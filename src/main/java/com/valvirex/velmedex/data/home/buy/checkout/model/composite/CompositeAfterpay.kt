/*
 * Models a tokenized payment for Gson, mapping camelCase properties to snake_case JSON keys.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only paymentToken and billingAddress must be passed at construction, and the other fields
 * default to null.
 */
data class CompositeAfterpay(
    @SerializedName("payment_token")
    val paymentToken: String,
    @SerializedName("device_data")
    val deviceData: String? = null,
    @SerializedName("card_brand")
    val cardBrand: String? = null,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("billing_address")
    val billingAddress: CompositeBillingAddress
)
