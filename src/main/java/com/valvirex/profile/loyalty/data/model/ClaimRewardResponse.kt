/*
 * Wraps the reward activity ID returned from a reward claim.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ClaimRewardResponse(
    @SerializedName("reward_activity_id") val rewardActivityId: String,
)
