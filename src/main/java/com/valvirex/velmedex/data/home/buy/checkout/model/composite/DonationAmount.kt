/*
 * Wraps a single donation amount, read from the JSON key amount.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class DonationAmount(
    @SerializedName("amount")
    val amount: Double
)
