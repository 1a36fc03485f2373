/*
 * Holds one order promotion as Gson reads it from JSON, binding each property to its snake_case
 * key through @SerializedName.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only id, description, applied and reasonCode have no default, while code, type, awards and
 * loyaltyReward default to null when built in code.
 */
data class CompositeOrderPromotion(

    @SerializedName("id")
    val id: String,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("description")
    val description: String,

    @SerializedName("applied")
    val applied: Boolean,

    @SerializedName("reason_code")
    val reasonCode: String,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("awards")
    val awards: List<CompositeAward>? = null,

    @SerializedName("loyalty_reward")
    val loyaltyReward: CompositeLoyaltyReward? = null
)
