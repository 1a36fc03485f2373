/*
 * Gson model pairing a nullable status string with a nullable integer value.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class PointResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("value")
    val value: Int?
)
