/*
 * A closed set of three point states, so a when over them needs no else branch.
 */
package com.valvirex.profile.loyalty.domain.model

sealed class PointsStatus {
    data object Active : PointsStatus()
    data object Pending : PointsStatus()
    data object Redeemed : PointsStatus()
}
