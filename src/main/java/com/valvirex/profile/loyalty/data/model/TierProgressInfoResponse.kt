/*
 * Gson maps a tier progress reply onto this class: the current and next tier, spend and points
 * progress, and an optional error.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * The expiry date stays a raw string, and the difference fields are read as sent rather than
 * computed from the current and goal values.
 */
data class TierProgressInfoResponse(
    @SerializedName("current_tier")
    val currentTier: String?,

    @SerializedName("current_tier_expire_date")
    val currentTierExpireDate: String?,

    @SerializedName("next_tier")
    val nextTier: String?,

    @SerializedName("current_spend_amount")
    val currentSpendAmount: Double?,

    @SerializedName("goal_spend_amount")
    val goalSpendAmount: Double?,

    @SerializedName("difference_spend_amount")
    val differenceSpendAmount: Double?,

    @SerializedName("current_points")
    val currentPoints: Int?,

    @SerializedName("goal_points")
    val goalPoints: Int?,

    @SerializedName("difference_points")
    val differencePoints: Int?,
    @SerializedName("error")
    val error: ErrorResponse?,
)
