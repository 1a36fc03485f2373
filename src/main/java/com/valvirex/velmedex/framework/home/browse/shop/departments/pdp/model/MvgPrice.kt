/*
 * Gson builds this price record from snake_case JSON. It pairs regular and effective prices as
 * min/max ranges, adds discount percentages and price-type labels, and nests a PriceDetails value.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Prices are Double and discount percentages are Int. Only effectivePrice has a default, null,
 * which applies when it is built from Kotlin code.
 */
data class MvgPrice(
    val currency: String?,
    @SerializedName("max_effective_price")
    val maxEffectivePrice: Double?,
    @SerializedName("max_regular_price")
    val maxRegularPrice: Double?,
    @SerializedName("min_effective_price")
    val minEffectivePrice: Double?,
    @SerializedName("min_regular_price")
    val minRegularPrice: Double?,
    @SerializedName("min_discount_percentage")
    val minDiscountPercentage: Int?,
    @SerializedName("max_discount_percentage")
    val maxDiscountPercentage: Int?,
    @SerializedName("price_types")
    val priceTypes: List<String>?,
    @SerializedName("effective_price")
    val effectivePrice: Double? = null,
    @SerializedName("price_type")
    val priceType: String?,
    @SerializedName("price_details")
    val priceDetails: PriceDetails?
)
