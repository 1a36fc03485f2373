/*
 * Breaks down savings in a plain class, so it lacks data-class equals, copy and toString.
 */
package com.valvirex.velmedex.data.home.buy.model

class OrderSummarySavingsResponse (
    val markdownSavings: Double,
    val promoSavings: Double,
    val promoCount: Int,
    val rewardSavings: Double,
    val discountPricingSavings: Double = 0.0,
    val promotionSavings: Double = 0.0,
    val markdownAndPromoSavings: Double = 0.0
)
