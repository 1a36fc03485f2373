/*
 * Holds a loyalty tier, an event type and a numeric reason code; program_event_type maps to
 * loyaltyEventType.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeLoyaltyDetails(
    @SerializedName("tier") val tier: String,
    @SerializedName("program_event_type") val loyaltyEventType: String,
    @SerializedName("reason_code") val reasonCode: Int
)
