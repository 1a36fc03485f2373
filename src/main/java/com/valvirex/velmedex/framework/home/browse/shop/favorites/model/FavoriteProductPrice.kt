package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import mc0.c_2

/**
 * Each price is a nullable Double, and nothing here keeps the minimum at or below the maximum.
 */
data class FavoriteProductPrice(
    val currency: String?,
    @c_2("max_effective_price")
    val maxEffectivePrice: Double?,
    @c_2("min_effective_price")
    val minEffectivePrice: Double?,
    @c_2("max_regular_price")
    val maxRegularPrice: Double?,
    @c_2("min_regular_price")
    val minRegularPrice: Double?,
    @c_2("price_types")
    val priceTypes: List<String>?
)
