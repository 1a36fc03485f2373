/*
 * Regular prices are always present; discounted unit and total prices are nullable.
 */
package com.valvirex.velmedex.data.home.buy.model

data class PricesResponse(
    val eachDiscountedPrice: Double?,
    val eachRegularPrice: Double,
    val totalDiscountedPrice: Double?,
    val totalRegularPrice: Double
)
