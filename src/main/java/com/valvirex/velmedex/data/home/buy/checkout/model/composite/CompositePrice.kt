/*
 * Holds one set of price amounts decoded by Gson from snake_case JSON keys.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Every amount is a primitive Double, so a missing JSON field decodes as 0.0, not null.
 */
data class CompositePrice(
    @SerializedName("regular_price") val regularPrice: Double,
    @SerializedName("sale_price") val salePrice: Double,
    @SerializedName("discounted_price") val discountedPrice: Double,
    @SerializedName("total_price") val totalPrice: Double,
    @SerializedName("savings") val savings: Double,
    @SerializedName("percentage_off") val percentageOff: Double
)
