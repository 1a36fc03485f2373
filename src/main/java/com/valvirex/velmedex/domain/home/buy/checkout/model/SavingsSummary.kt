/*
 * Summarises checkout savings by markdowns, promos and rewards.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class SavingsSummary(
    val markdowns: Double,
    val promos: Double,
    val promoCount: Int,
    val rewards: Double,
    val discountPricingSavings: Double = 0.0,
    val promoSavings: Double = 0.0,
    val markdownsAndPromos: Double = 0.0,
)
