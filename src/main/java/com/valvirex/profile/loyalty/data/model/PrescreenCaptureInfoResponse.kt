/*
 * Gson model for a prescreen capture reply, holding nullable status, brand and channel strings.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class PrescreenCaptureInfoResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("channel")
    val channel: String?
)
