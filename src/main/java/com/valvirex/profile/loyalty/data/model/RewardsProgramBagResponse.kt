/*
 * Gson reads a reward's status and activity id from snake_case keys, and absent keys stay null.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class RewardsProgramBagResponse(
    @SerializedName("reward_status")
    val rewardStatus: String?,

    @SerializedName("reward_activity_id")
    val rewardActivityId: String?,
)
