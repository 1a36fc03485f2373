/*
 * One points-statement entry whose fields may each be null.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.points

data class TrackPointsItem(
    val transactionDate: String?,
    val transactionDescription: String?,
    val transactionNumber: String?,
    val value: Int?,
    val status: String?
)
