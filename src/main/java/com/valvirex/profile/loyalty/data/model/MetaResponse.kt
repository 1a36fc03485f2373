/*
 * Gson model of an overall success flag, failed service names and extra info, all nullable.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    @SerializedName("overall_success")
    val overallSuccess: Boolean?,
    @SerializedName(value = "failed_services", alternate = ["failedServices"])
    val failedServices: List<String>?,
    @SerializedName("more_info")
    val moreInfo: String?
)
