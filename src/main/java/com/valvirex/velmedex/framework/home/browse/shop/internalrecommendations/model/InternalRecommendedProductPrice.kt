/*
 * Gson fills this class from a recommendation price JSON object by its snake_case keys; every
 * field is nullable, so a missing key leaves its field null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.model

import com.google.gson.annotations.SerializedName

data class InternalRecommendedProductPrice(
    @SerializedName("currency") val currency: String?,
    @SerializedName("max_effective_price") val maxEffectivePrice: Double?,
    @SerializedName("min_effective_price") val minEffectivePrice: Double?,
    @SerializedName("max_regular_price") val maxRegularPrice: Double?,
    @SerializedName("min_regular_price") val minRegularPrice: Double?,
    @SerializedName("min_discount_percentage") val minDiscountPercentage: Int?,
    @SerializedName("max_discount_percentage") val maxDiscountPercentage: Int?,
    @SerializedName("price_types") val priceTypes: List<String>?
)
