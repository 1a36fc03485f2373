/*
 * Describes one points transaction and its Point entries; every field, including the list and the
 * error, may be null.
 */
package com.valvirex.profile.loyalty.domain.model

data class PointsActivity(
    val transactionDesc: String?,
    val transactionDate: String?,
    val activityId: String?,
    val brand: String?,
    val channel: String?,
    val transactionNumber: String?,
    val points: List<Point>?,
    val error: LoyaltyError?
)
