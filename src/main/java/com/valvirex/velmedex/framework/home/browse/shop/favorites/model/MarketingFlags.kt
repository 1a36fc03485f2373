/*
 * Holds one marketing flag that Gson reads from snake_case JSON keys; every property is nullable,
 * so a missing key leaves it null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.model

import com.google.gson.annotations.SerializedName

data class MarketingFlags(
    @SerializedName("flag_content")
    val flagContent: String?,

    @SerializedName("position_number")
    val positionNumber: Int?,

    @SerializedName("effective_start_date")
    val effectiveStartDate: String?,

    @SerializedName("effective_end_date")
    val effectiveEndDate: String?,
)
