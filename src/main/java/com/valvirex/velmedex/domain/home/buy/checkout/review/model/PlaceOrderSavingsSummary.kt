/*
 * Immutable savings totals held as Double amounts beside an Int promotion count.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderSavingsSummary(
    val markdownsAndPromos: Double,
    val rewards: Double,
    val discountPricingSavings: Double,
    val promoSavings: Double,
    val promoCount: Int,
)
