/*
 * Gson-mapped wallet payload carrying only the payment type.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeDigitalWallet(
    @SerializedName("payment_type")
    val paymentType: String,
)
