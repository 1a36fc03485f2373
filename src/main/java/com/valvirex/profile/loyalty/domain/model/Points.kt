/*
 * Holds a loyalty points balance, its money amounts and program details as one immutable value,
 * with an error field carried in the same object.
 */
package com.valvirex.profile.loyalty.domain.model

data class Points(
    val activePoints: Int?,
    val activePointsAmount: Double?,
    val conversionRate: Double?,
    val discountReasonCode: Int?,
    val maxPoints: Int?,
    val minPoints: Int?,
    val pendingPoints: Int?,
    val pendingPointsAmount: Double?,
    val pointsIncrementalValue: Int?,
    val pointsUntilNextReward: Int?,
    val programEventType: String?,
    val programIdentifier: String?,
    val programName: String?,
    val totalPoints: Int?,
    val totalPointsAmount: Double?,
    val error: LoyaltyError?
)
