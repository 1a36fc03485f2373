/*
 * Holds the JSON body for claiming a reward, with Gson mapping each property to the snake_case key
 * named in its annotation.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a required non-null String, points value included, so a caller must supply all
 * eight.
 */
data class ClaimRewardRequest(
    @SerializedName("external_customer_id") val externalCustomerId: String,
    @SerializedName("loyalty_member_id") val loyaltyMemberId: String,
    @SerializedName("market") val market: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("reward_program_code") val rewardProgramCode: String,
    @SerializedName("reward_activity_id") val rewardActivityId: String,
    @SerializedName("points_value") val pointsValue: String,
)
