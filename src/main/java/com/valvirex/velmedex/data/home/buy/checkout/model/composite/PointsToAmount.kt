/*
 * Pairs a points count with its money amount, both read by Gson.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class PointsToAmount(
    @SerializedName("points")
    val points: Int,

    @SerializedName("amount")
    val amount: Double
)
