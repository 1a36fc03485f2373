/*
 * Carries a seller's item flags and shipping estimate, which Gson maps to the snake_case JSON keys
 * shown.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Each flag is an independent Boolean, and the class sets no rule linking any of them together.
 */
data class CompositeSellerAttributes(
    @SerializedName("made_to_order") val madeToOrder: Boolean,
    @SerializedName("excluded_from_promotions") val excludedFromPromotions: Boolean,
    @SerializedName("show_seller_name") val showSellerName: Boolean,
    @SerializedName("free_shipping") val freeShipping: Boolean,
    @SerializedName("estimated_days_to_ship") val estimatedDaysToShip: Int,
)
