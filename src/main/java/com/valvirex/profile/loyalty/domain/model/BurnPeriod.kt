/*
 * Holds days to redeem plus start and end datetimes, kept as unparsed strings.
 */
package com.valvirex.profile.loyalty.domain.model

data class BurnPeriod(
    val daysToRedeem: Int?,
    val endDatetime: String?,
    val startDatetime: String?
)
