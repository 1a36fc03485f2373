/*
 * Describes one quarter: its number, its start and end dates as strings, and a nullable shopped
 * flag.
 */
package com.valvirex.profile.loyalty.domain.model

data class QuarterShoppedDetail(
    val quarter: Int?,
    val startDate: String?,
    val endDate: String?,
    val shopped: Boolean?
)
