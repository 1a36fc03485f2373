/*
 * Per-unit and line-total prices, where the discounted values are nullable and the regular ones
 * are required.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class PricesData(
    val eachDiscountedPrice: Double?,
    val eachRegularPrice: Double,
    val totalDiscountedPrice: Double?,
    val totalRegularPrice: Double
)
