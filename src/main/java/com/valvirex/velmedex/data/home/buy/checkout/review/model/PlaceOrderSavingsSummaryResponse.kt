/*
 * Groups the savings totals of a placed order by kind, with a promo count.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderSavingsSummaryResponse(
    val markdownsAndPromos: Double,
    val rewards: Double,
    val discountPricingSavings: Double,
    val promoSavings: Double,
    val promoCount: Int,
)
