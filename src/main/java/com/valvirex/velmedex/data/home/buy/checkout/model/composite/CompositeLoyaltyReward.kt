/*
 * Holds one loyalty reward applied to a checkout payment, mapped by Gson from snake_case JSON keys
 * to Kotlin properties.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeLoyaltyReward(
    @SerializedName("payment_id") val paymentId: String,
    @SerializedName("applied_reward_points") val appliedRewardPoints: Int,
    @SerializedName("program_identifier") val programIdentifier: String,
    @SerializedName("discount_reason_code") val discountReasonCode: String
)
