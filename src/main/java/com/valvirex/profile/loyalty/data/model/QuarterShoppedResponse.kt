/*
 * Gson maps a reply carrying a brand, its quarter_shopped entries and an optional error, and
 * absent keys stay null.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class QuarterShoppedResponse(
    @SerializedName("brand")
    val brand: String?,

    @SerializedName("quarter_shopped")
    val quarterShopped: List<QuarterShoppedDetailResponse>?,

    @SerializedName("error")
    val error: ErrorResponse?,
)
