/*
 * Describes one checkout promotion as decoded by Gson, with each property bound to the JSON key in
 * its SerializedName annotation rather than to its Kotlin name.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only the last four properties are nullable and default to null, and flags nests
 * CompositePromotionFlag entries.
 */
data class CompositePromotion(
    @SerializedName("id")
    val id: String,

    @SerializedName("associate")
    val associate: Boolean,

    @SerializedName("display_name")
    val displayName: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("promotion_total")
    val promotionTotal: Double,

    @SerializedName("promotion_description")
    val promotionDescription: String? = null,

    @SerializedName("automatic")
    val automatic: Boolean,

    @SerializedName("promotion_type")
    val promotionType: String? = null,

    @SerializedName("arbitration_message")
    val arbitrationMessage: String? = null,

    @SerializedName("flags")
    val flags: List<CompositePromotionFlag>? = null
)
