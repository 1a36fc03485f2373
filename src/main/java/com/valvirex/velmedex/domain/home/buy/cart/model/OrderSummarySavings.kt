/*
 * Immutable breakdown of cart savings as Double amounts plus an integer promoCount; the last three
 * amounts default to 0.0, so callers may omit them.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class OrderSummarySavings(
    val markdownSavings: Double,
    val promoSavings: Double,
    val promoCount: Int,
    val rewardSavings: Double,
    val discountPricingSavings: Double = 0.0,
    val promotionSavings: Double = 0.0,
    val markdownAndPromoSavings: Double = 0.0
)
