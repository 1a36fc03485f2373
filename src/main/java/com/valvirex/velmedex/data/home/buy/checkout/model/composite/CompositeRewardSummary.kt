/*
 * Holds a reward points summary decoded by Gson, with snake_case JSON keys mapped to these
 * properties through SerializedName.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Total and balance points are required, while item points and redemption figures default to null.
 */
data class CompositeRewardSummary(
    @SerializedName("total_reward_points")
    val totalRewardPoints: Int,

    @SerializedName("item_reward_points")
    val itemRewardPoints: List<CompositeItemRewardPoints>? = null,

    @SerializedName("order_points_redeemed")
    val orderPointsRedeemed: Int? = null,

    @SerializedName("order_points_redeemed_amount")
    val orderPointsRedeemedAmount: Int? = null,

    @SerializedName("balance_reward_points")
    val balanceRewardPoints: Int
)
