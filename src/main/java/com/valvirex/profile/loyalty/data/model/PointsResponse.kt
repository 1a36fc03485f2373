/*
 * Gson model for a loyalty points summary. It carries active, pending and total point counts, each
 * paired with an amount, along with min, max and incremental point values, a conversion rate and
 * program identity fields.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON arrives as null. Callers must
 * null-check counts and amounts before any arithmetic. Error is a separate field that may be set
 * next to, or instead of, the point data.
 */
data class PointsResponse(
    @SerializedName("active_points")
    val activePoints: Int?,
    @SerializedName("active_points_amount")
    val activePointsAmount: Double?,
    @SerializedName("conversion_rate")
    val conversionRate: Double?,
    @SerializedName("discount_reason_code")
    val discountReasonCode: Int?,
    @SerializedName("max_points")
    val maxPoints: Int?,
    @SerializedName("min_points")
    val minPoints: Int?,
    @SerializedName("pending_points")
    val pendingPoints: Int?,
    @SerializedName("pending_points_amount")
    val pendingPointsAmount: Double?,
    @SerializedName("points_incremental_value")
    val pointsIncrementalValue: Int?,
    @SerializedName("points_until_next_reward")
    val pointsUntilNextReward: Int?,
    @SerializedName("program_event_type")
    val programEventType: String?,
    @SerializedName("program_identifier")
    val programIdentifier: String?,
    @SerializedName("program_name")
    val programName: String?,
    @SerializedName("total_points")
    val totalPoints: Int?,
    @SerializedName("total_points_amount")
    val totalPointsAmount: Double?,
    @SerializedName("error")
    val error: ErrorResponse?
)
