/*
 * Gson model for one loyalty points activity entry. It maps snake_case JSON keys to nullable
 * properties and holds a nested list of PointResponse entries plus an optional error.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * activityId is filled from either the activity_id or the activityId key, and any absent key
 * leaves its property null.
 */
data class PointsActivityResponse(
    @SerializedName("transaction_desc")
    val transactionDesc: String?,
    @SerializedName("transaction_date")
    val transactionDate: String?,
    @SerializedName(value = "activity_id", alternate = ["activityId"])
    val activityId: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("transaction_number")
    val transactionNumber: String?,
    @SerializedName("points")
    val points: List<PointResponse>?,
    @SerializedName("error")
    val error: ErrorResponse? = null
)
