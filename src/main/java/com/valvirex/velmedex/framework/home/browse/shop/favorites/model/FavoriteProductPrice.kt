/*
 * Carries a favorited product's pricing, with Gson mapping each property from the snake_case JSON
 * key named in its annotation.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

/**
 * Effective and regular prices each come as a min/max pair beside a currency and price type list;
 * every property is nullable, so a missing value arrives as null.
 */
data class FavoriteProductPrice(
    val currency: String?,
    @SerializedName("max_effective_price")
    val maxEffectivePrice: Double?,
    @SerializedName("min_effective_price")
    val minEffectivePrice: Double?,
    @SerializedName("max_regular_price")
    val maxRegularPrice: Double?,
    @SerializedName("min_regular_price")
    val minRegularPrice: Double?,
    @SerializedName("price_types")
    val priceTypes: List<String>?
)
