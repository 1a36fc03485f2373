/*
 * Gson model of order-level flags and counts, with an optional reward-points summary nested as its
 * own object.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeOrderDetails(
    @SerializedName("contains_made_to_order") val containsMadeToOrder: Boolean,
    @SerializedName("gift_card_covers_order_payment") val giftCardCoversOrderPayment: Boolean,
    @SerializedName("items_count") val itemsCount: Int,
    @SerializedName("order_type") val orderType: String,
    @SerializedName("reward_points_summary") val rewardSummary: CompositeRewardSummary? = null
)
