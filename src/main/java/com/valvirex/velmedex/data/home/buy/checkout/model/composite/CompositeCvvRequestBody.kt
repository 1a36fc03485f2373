/*
 * Pairs a payment id with an optional CVV for a JSON request body.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * cvv defaults to null, so a caller may pass only the payment id.
 */
data class CompositeCvvRequestBody(
    @SerializedName("cvv") val cvv: String? = null,
    @SerializedName("payment_id") val paymentId: String
)
