/*
 * Gson maps a marketing flag's JSON text and its display position into nullable fields.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class MvgMarketingFlags(
    @SerializedName("flag_content")
    val flagContent: String?,
    @SerializedName("position_number")
    val positionNumber: Int?
)
