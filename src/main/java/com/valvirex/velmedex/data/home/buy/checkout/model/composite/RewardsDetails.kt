/*
 * Holds one rewards record parsed by Gson, pairing a money amount and a points count with loyalty
 * classification strings.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * All five fields are required and non-nullable.
 */
data class RewardsDetails(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("points")
    val points: Int,
    @SerializedName("loyalty_tier")
    val loyaltyTier: String,
    @SerializedName("loyalty_event_type")
    val loyaltyEventType: String,
    @SerializedName("reason_code")
    val reasonCode: String
)
