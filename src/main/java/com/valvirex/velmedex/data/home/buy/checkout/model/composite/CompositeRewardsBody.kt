/*
 * Pairs a draft order id with its reward details, both serialized by Gson under snake_case JSON
 * keys.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeRewardsBody(
    @SerializedName("draft_order_id") val draftOrderId: String,
    @SerializedName("reward_details") val rewardsDetails: RewardsDetails
)
