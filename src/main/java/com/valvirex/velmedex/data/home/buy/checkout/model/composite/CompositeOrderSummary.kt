/*
 * Holds the order-level totals of a checkout response as Gson reads it. Gson matches each property
 * to the snake_case JSON key in its SerializedName annotation, not to the Kotlin name.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Amounts are plain Double values and counts are Int. Only the nullable properties have a null
 * default, which marks them as the keys the JSON may leave out; the rest have no default.
 */
data class CompositeOrderSummary(
    @SerializedName("subtotal") val subtotal: Double,
    @SerializedName("savings_summary") val savingsSummary: CompositeSavingsSummary,
    @SerializedName("rewards_sub_total") val rewardsSubTotal: Double? = null,
    @SerializedName("merchandise_subtotal_after_savings") val merchandiseSubtotalAfterSavings: Double? = null,
    @SerializedName("subtotal_after_savings") val subtotalAfterSavings: Double,
    @SerializedName("shipping_price") val shippingPrice: Double,
    @SerializedName("estimated_tax") val estimatedTax: Double,
    @SerializedName("retail_delivery_fee") val retailDeliveryFee: Double,
    @SerializedName("subtotal_before_gift_cards") val subtotalBeforeGiftCards: Double,
    @SerializedName("gift_cards_total") val giftCardsTotal: Double? = null,
    @SerializedName("donations_total") val donationsTotal: Double,
    @SerializedName("total_price") val totalPrice: Double,
    @SerializedName("promos_count") val promosCount: Int,
    @SerializedName("shipping_method") val shippingMethod: String? = null,
    @SerializedName("shipping_items_count") val shippingItemsCount: Int? = null
)
