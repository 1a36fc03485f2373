/*
 * Records whether shopping occurred in a numbered quarter, keeping that quarter's start and end
 * dates as unparsed strings.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class QuarterShoppedDetailResponse(
    @SerializedName("quarter") val quarter: Int?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("shopped") val shopped: Boolean?
)
