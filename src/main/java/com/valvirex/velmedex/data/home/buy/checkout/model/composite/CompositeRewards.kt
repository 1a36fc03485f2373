/*
 * Holds reward point figures decoded by Gson from snake_case keys, pairing point counts with
 * rewardsAmount as a Double.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null except pointsToAmount, a nullable list of PointsToAmount entries that
 * defaults to null.
 */
data class CompositeRewards(
    @SerializedName("available_points")
    val availablePoints: Int,

    @SerializedName("points_redeemed")
    val pointsRedeemed: Int,

    @SerializedName("potential_points")
    val potentialPoints: Int,

    @SerializedName("rewards_amount")
    val rewardsAmount: Double,

    @SerializedName("min_points")
    val minPoints: Int,

    @SerializedName("max_points")
    val maxPoints: Int,

    @SerializedName("points_to_amount")
    val pointsToAmount: List<PointsToAmount>? = null
)
