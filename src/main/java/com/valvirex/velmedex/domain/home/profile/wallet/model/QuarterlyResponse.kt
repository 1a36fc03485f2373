/*
 * Data class pairing start and end dates, kept as unparsed strings, with a shopped flag.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class QuarterlyResponse(
    val startDate: String,
    val endDate: String,
    val isShopped: Boolean
)
