/*
 * Holds the checkout savings amounts, one Double per savings category, which Gson maps to and from
 * the snake_case JSON keys named in each annotation.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * The class does not derive totalSavings from the other amounts; it carries whatever value the
 * JSON supplies.
 */
data class CompositeSavingsSummary(
    @SerializedName("markdown_savings") val markdownSavings: Double,
    @SerializedName("promotional_savings") val promotionalSavings: Double,
    @SerializedName("rewards_savings") val rewardsSavings: Double,
    @SerializedName("markdown_promo_savings") val markdownPromoSavings: Double,
    @SerializedName("discount_pricing_savings") val discountPricingSavings: Double,
    @SerializedName("promo_savings") val promoSavings: Double,
    @SerializedName("total_savings") val totalSavings: Double,
)
