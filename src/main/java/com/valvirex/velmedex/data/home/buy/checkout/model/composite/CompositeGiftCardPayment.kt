/*
 * Holds one gift card payment for Gson, with the amount kept as a string rather than a number.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeGiftCardPayment(
    @SerializedName("brand") val brand: String,
    @SerializedName("display_code") val displayCode: String,
    @SerializedName("amount") val amount: String
)
