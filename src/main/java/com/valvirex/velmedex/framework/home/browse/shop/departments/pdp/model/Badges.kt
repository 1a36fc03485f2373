/*
 * Reads a badge from snake_case JSON keys via @SerializedName; unlike Badge, every field,
 * including the position number, is nullable.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class Badges (
    @SerializedName("badge_content")
    val badgeContent: String?,
    @SerializedName("badge_type")
    val badgeType: String?,
    @SerializedName("dynamic_id")
    val dynamicId: String?,
    @SerializedName("position_number")
    val positionNumber: Int?
)
