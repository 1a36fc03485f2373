/*
 * Holds four optional string filter values that Gson maps to snake_case JSON keys.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each value defaults to null, so callers set only the filters they need.
 */
data class ExtendedMarketplaceDataFilter (
    @SerializedName("reward_status")
    val rewardsStatusValues: String? = null,
    @SerializedName("include_future_reward")
    val includeFutureRewardsValue: String? = null,
    @SerializedName("reward_type")
    val rewardsTypeValues: String? = null,
    @SerializedName("sort_order")
    val sortOrderValue: String? = null
)
